/*
 * Holds one process-wide ImageWatcherHelper for full-screen image viewing. initWatcher must run
 * first to build it with the Glide loader, error image and index provider, since isShowing and
 * refreshImages both dereference it. refreshImages strips entries whose path is "deviceImg" and
 * reopens the viewer on the remaining list.
 */
package com.s.xxsquare.utils.img;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.s.xxsquare.R;

import byc.imagewatcher.DefaultIndexProvider;

import java.util.List;

public class watchImageUtil {
    private static ImageWatcherHelper helper;

    /**
     * Returns the helper's back-press handling result rather than making a separate visibility
     * query.
     */
    public static boolean isShowing() {
        return helper.handleBackPressed();
    }

    //刷新数据
    public static void refreshImages(ImageView imageView, SparseArray<ImageView> imageViewList, List<Uri> list) {
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < list.size(); j++) {
                // For each matching entry, the URI is removed from the caller's list in place and
                // the view stored under key j is deleted from the sparse array.
                if(list.get(j).getPath().toString().equals("deviceImg")){
                    imageViewList.delete(j);
                    list.remove(j);
                }
            }
        }
        // Dismissing first lets show start afresh with the filtered data.
        helper.dismiss();
        helper.show(imageView,imageViewList, list);
    }


    public static void initWatcher(Activity activity, FragmentManager supportFragmentManager) {
        //打开大图
        helper = ImageWatcherHelper
                .with(activity, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {   //长按事件
                    @Override
                    public void onPictureLongPress(ImageView pictureView, Uri pictureUri, int pos) {}
                })
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionTag + "]");
                    }
                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
                    }
                })
                .setIndexProvider(new DefaultIndexProvider());
    }
}
