/*
 * Base fragment that builds its view from a data binding and runs loadData at most once per load
 * request. onCreateView calls createBinding, initViews and initListeners, prepares a loading
 * dialog, and then marks the view as created. Loading is gated by the shared preloaded and
 * viewCreated flags. onResume loads when preload is allowed, and tryLazyLoad claims the load but
 * runs it only if the view already exists; otherwise markViewCreated runs it.
 */
package com.s.xxsquare.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import nucleus5.presenter.Presenter;
import nucleus5.view.NucleusSupportFragment;

/**
 * 所有Fragment的父Fragment
 */
public abstract class BaseLazyFragment<P extends Presenter> extends NucleusSupportFragment<P> {
    private boolean preloaded = false;
    private boolean viewCreated = false;

    private LoadingDialog loadingDialog;
    public Activity activity;

    public boolean isAllowedPreload = false;

    public boolean isViewCreated() {
        return viewCreated;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captured on attach so initLoadingDialog can reach the activity during onCreateView.
        activity=getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // onSaveInstanceState always writes true under this key, and the default is also true,
            // so a recreated fragment always allows preload.
            isAllowedPreload = savedInstanceState.getBoolean("mIsAllowedPreload", true);//重建之前记得存入值
        }
    }


    /**
     * 初始化views
     */
    public abstract void initViews();

    /**
     * 初始化listeners
     */
    public void initListeners(){

    }

    public abstract void loadData(Context context);

    public void initAdapter() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views and listeners are set up on the fresh binding before markViewCreated may trigger
        // loadData.
        ViewDataBinding binding = createBinding(inflater, container);
        initViews();
        initListeners();
        initLoadingDialog();
        markViewCreated();
        return binding.getRoot();
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(activity.getApplicationContext());
    }

    private void markViewCreated() {
        // Its body runs once per fragment instance; a load already claimed through tryLazyLoad
        // before the view existed is carried out here.
        if (viewCreated) return;
        viewCreated = true;

        boolean needPreload = 1 != 0;
        if (needPreload && preloaded) {
            loadData(getContext());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // preloaded is set first so later onResume or tryLazyLoad calls do not load a second time.
        if (!preloaded && isAllowedPreload) {
            preloaded = true;
            loadData(getContext());
        }
    }

    public void onInvisible() {

    }

    /**
     * 创建 binding
     */
    public abstract ViewDataBinding createBinding(LayoutInflater inflater,
                                                  ViewGroup container);

    /**
     * 当此布局曾经可以被用户看见时，调用loadData()方法，加载数据
     */
    public void tryLazyLoad(Context context) {
        // The first call claims the load even when the view is not ready yet.
        if (preloaded) return;
        preloaded = true;
        if (!viewCreated) return;

        if (1 != 0) {
            loadData(getContext());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("mIsAllowedPreload", true);//存入值
        }
    }

    /**
     * 设置预加载状态
     */
    public void setPreloaded(boolean preloaded) {
        // false lets the next onResume or tryLazyLoad load again; true before the view exists
        // makes markViewCreated load on creation.
        this.preloaded = preloaded;
    }

}
