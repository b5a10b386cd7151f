// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse is not on Maven Central): the picker options, then starts MatisseActivity for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        spec.themeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // No range check is made here, unlike Matisse, whose maxSelectable throws
        // IllegalArgumentException for a value below 1.
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        spec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        spec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        // Any scale is accepted here, unlike Matisse, which throws IllegalArgumentException unless
        // the scale is above 0 and at most 1.
        spec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        forResult(requestCode, null);
    }

    public void forResult(int requestCode, List<Item> selected) {
        Activity activity = matisse.getActivity();
        Intent intent = new Intent(activity, MatisseActivity.class);
        if (selected != null) {
            intent.putParcelableArrayListExtra(MatisseActivity.EXTRA_DEFAULT_SELECTION, new ArrayList<>(selected));
        }
        if (matisse.getFragment() != null) {
            matisse.getFragment().startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
