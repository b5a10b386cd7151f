/*
 * Supplies images to ImageWatcher's viewer by loading each URI with Glide. Glide's target
 * callbacks for started, failed and ready are forwarded unchanged to the viewer's LoadCallback.
 */
package com.s.xxsquare.utils.img;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import byc.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        // Rounds all four corners with radius 12 and margin 0. It is listed after CenterCrop, so
        // the bitmap is first cropped to the target shape and then rounded.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(12,0, RoundedCornersTransformation.CornerType.ALL);
        Glide.with(context)
                .load(uri)
                .transform(new CenterCrop(), roundedCorners)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        lc.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        lc.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        lc.onResourceReady(resource);
                    }
                });
    }
}
