/*
 * Base fragment for presenter-backed screens. It inflates the layout from getLayoutId, binds views
 * and calls onViewReady once the view exists, and calls onFirstResume on the first resume after
 * each view creation. It owns a keyboard controller that is created in onCreate and released in
 * onDestroy, hides the keyboard when the fragment is hidden, and clears collected disposables on
 * destroy.
 */
package com.s.xxsquare.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.KeyboardController;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import nucleus5.presenter.Presenter;
import nucleus5.view.NucleusSupportFragment;

public abstract class StarterFragment<P extends Presenter> extends NucleusSupportFragment<P> {
    private Unbinder unbinder;
    /**
     * True until the first onResume after a view is created. onDestroyView resets it, so a
     * recreated view triggers onFirstResume again.
     */
    private boolean needsLoad = true;
    private KeyboardController helper;
    private final CompositeDisposable lifecycleDisposables = new CompositeDisposable();


    public void addDisposable(Disposable disposable) {
        lifecycleDisposables.add(disposable);
    }

    public void pauseHelper() {
        if (helper != null) {
            helper.hideKeyboard();
        }
    }

    public boolean isHelperRunning() {
        return helper != null && helper.isKeyboardActive();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keyboard
        helper = KeyboardController.create(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View v = inflater.inflate(getLayoutId(), container, false);
        return v;
    }

    public void onDestroy() {
        if (helper != null) {
            helper.releaseActivity();
            helper = null;
        }
        // clear disposes current members but, unlike dispose, leaves the composite usable.
        lifecycleDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        needsLoad = true;

        // unbind
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            pauseHelper();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsLoad) {
            onFirstResume();
            needsLoad = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so subclasses can use bound views in onViewReady.
        onViewReady();
    }

    public void removeDisposable(Disposable disposable) {
        lifecycleDisposables.remove(disposable);
    }

    public void resumeHelper() {
        if (helper != null) {
            // Toggles rather than shows, so calling this while the keyboard is open closes it.
            helper.toggleKeyboard();
        }
    }

    public abstract int getLayoutId();

    public void onFirstResume() {
    }

    public void onViewReady() {

    }
}
