/*
 * Shows a full-screen, swipeable image viewer for one or more URLs and closes itself when any
 * image is tapped. The URLs travel in a Datas object that newInstance serializes to JSON in the
 * fragment arguments and onLazyInitView parses back, so Datas must stay Gson-friendly. The list is
 * rotated in Datas so the chosen image is first, and Banner pages through it with Glide loading
 * each page.
 */
package com.s.xxsquare.utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureFragment extends BaseBackFragment<Presenter2> implements MvpView {


    /**
     * Both list constructors reorder the input so the chosen index is first, followed by the later
     * items and then the earlier ones in reverse. For [a,b,c,d] with index 2 the list is
     * [c,d,b,a]. A negative index selects the last item and an index past the end selects 0.
     * initIndex keeps that adjusted original index, while in the reordered list the chosen image
     * is at position 0.
     */
    public static class Datas{
        public List<String> urls;
        public int initIndex = 0;

        public Datas(String[] urls,int initIndex) {

            if (initIndex < 0){
                initIndex = urls.length -1;
            }else if (initIndex >= urls.length){
                initIndex = 0;
            }
            this.initIndex = initIndex;

            this.urls = new ArrayList<>();

            for (int i = initIndex ; i < urls.length ; i++){
                this.urls.add(urls[i]);
            }
            for (int i = initIndex - 1 ; i >= 0 ; i--){
                this.urls.add(urls[i]);
            }

        }


        public Datas(List<String> urls,int initIndex) {

            if (initIndex < 0){
                initIndex = urls.size() -1;
            }else if (initIndex >= urls.size()){
                initIndex = 0;
            }
            this.initIndex = initIndex;

            this.urls = new ArrayList<>();

            for (int i = initIndex ; i < urls.size() ; i++){
                this.urls.add(urls.get(i));
            }
            for (int i = initIndex - 1 ; i >= 0 ; i--){
                this.urls.add(urls.get(i));
            }

        }

        public Datas(String url) {
            this.urls = new ArrayList<>();
            this.urls.add(url);
            initIndex = 0;
        }
    }

    private Datas datas;

    /**
     * Datas goes through JSON because Bundle has no field for it; onLazyInitView relies on the
     * "datas" key written here.
     */
    public static BaseBackFragment newInstance(Datas datas) {
        Bundle bundle = new Bundle();
        bundle.putString("datas", GsonUtils.toJson(datas));
        PictureFragment fragment = new PictureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_picture;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        datas = GsonUtils.fromJson(getArguments().getString("datas"),Datas.class);
        Banner banner = (Banner)rootView.findViewById(R.id.banner);
        // Each page is fitted inside the view and shows the error_picture image if loading fails.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ((RequestBuilder) Glide.with(context).asBitmap().fitCenter()).load((String)path).apply(new RequestOptions()
                        .error(R.mipmap.error_picture))
                        .into(imageView);
            }
        });
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int p) {
                pop();
            }
        });
        List<String> list = new ArrayList<>();
        for (String url : datas.urls){
            list.add(url);
        }
        banner.setImages(list);
        // The largest possible delay keeps Banner from turning pages on its own, so only swipes
        // change the image.
        banner.setDelayTime(Integer.MAX_VALUE);
        banner.start();
    }
}
