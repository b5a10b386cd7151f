// Stand-in for ImageWatcher (byc.imagewatcher is not on Maven Central): a full-screen pager of the images, loaded through the Loader; a tap or back closes it.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    private final ViewPager pager;
    private final List<OnStateChangedListener> stateChangedListeners = new ArrayList<>();
    private Loader loader;
    private int errorImageRes;
    private OnPictureLongPressListener longPressListener;
    private IndexProvider indexProvider;
    private View indexView;
    private List<Uri> urls = new ArrayList<>();

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indexProvider != null) {
                    indexProvider.onPageChanged(ImageWatcher.this, position, urls);
                }
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListeners.add(listener);
    }

    public void setIndexProvider(IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
        if (indexView != null) {
            removeView(indexView);
        }
        indexView = indexProvider.initialView(getContext());
        addView(indexView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Shows the pager at once, with no transition from the clicked image, and never calls
     * onStateChangeUpdate in this stub, unlike ImageWatcher, which animates in from the clicked
     * view and reports the animation's progress through onStateChangeUpdate.
     */
    public boolean show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        if (clicked == null || imageGroupList == null || urlList == null || urlList.isEmpty()) {
            return false;
        }
        int index = imageGroupList.indexOfValue(clicked);
        int position = index < 0 ? 0 : imageGroupList.keyAt(index);
        urls = new ArrayList<>(urlList);
        pager.setAdapter(new WatcherAdapter());
        pager.setCurrentItem(position, false);
        if (indexProvider != null) {
            indexProvider.onPageChanged(this, position, urls);
        }
        setVisibility(VISIBLE);
        notifyState(STATE_ENTER_DISPLAYING);
        return true;
    }

    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        dismiss();
        return true;
    }

    /**
     * Hides at once with no exit animation back to the thumbnail, unlike ImageWatcher.
     */
    void dismiss() {
        setVisibility(GONE);
        notifyState(STATE_EXIT_HIDING);
    }

    private void notifyState(int state) {
        int position = pager.getCurrentItem();
        for (OnStateChangedListener listener : stateChangedListeners) {
            listener.onStateChanged(this, position, position < urls.size() ? urls.get(position) : null, state);
        }
    }

    private class WatcherAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page is a plain ImageView with no pinch-zoom or drag-to-close gestures, which
            // ImageWatcher's pages have.
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dismiss());
            imageView.setOnLongClickListener(v -> {
                if (longPressListener != null) {
                    longPressListener.onPictureLongPress(imageView, urls.get(position), position);
                }
                return true;
            });
            container.addView(imageView);
            loader.load(container.getContext(), urls.get(position), new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorImageRes != 0) {
                        imageView.setImageResource(errorImageRes);
                    } else {
                        imageView.setImageDrawable(errorDrawable);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface IndexProvider {
        View initialView(Context context);

        void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList);
    }
}
