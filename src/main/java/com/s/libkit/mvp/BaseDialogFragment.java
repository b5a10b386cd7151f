/*
 * Base dialog fragment for an MVP view. In onCreate it fetches a presenter from PresenterCache
 * when getLogicClazz is non-null and attaches it to the activity. onCreateView inflates the
 * layout, binds ButterKnife views and runs the local and then the remote init hook. onDestroyView
 * unbinds and calls the presenter's onDestroy. The dialog ignores touches outside it, and
 * requestPop dismisses it.
 */
package com.s.libkit.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.mvp.PresenterCache;

public abstract class BaseDialogFragment<T extends Presenter2> extends DialogFragment implements
        MvpView {
    public Context context = null;
    public View rootView;
    private Unbinder unbinder;
    private T presenter;

    /**
     * Looks up the presenter by getLogicClazz with this fragment as the view; the method declares
     * its own T, so the result type is inferred at the call site.
     */
    public <T> T getLogicImpl() {
        return PresenterCache.getInstance().getPresenter(getLogicClazz(), this);
    }

    public T getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is set up before super.onCreate; with no logic class it stays null, which
        // onDestroyView checks.
        if (getLogicClazz() != null) {
            presenter = getLogicImpl();
            presenter.attachContext(getActivity());
        }
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The title bar is removed here, before the returned view becomes the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A layout id of 0 falls back to DialogFragment's own view instead of inflating.
        if (getLayoutResourceID() == 0)
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        else
            rootView = inflater.inflate(getLayoutResourceID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Both data hooks run only after views are bound, local before remote.
        onInitDataByLocal(savedInstanceState);
        onInitDataByRemote();
        return rootView;
    }

    @Override
    public void onInitDataByLocal(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onInitDataByRemote() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Null when getLogicClazz returned null in onCreate.
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void requestPop() {
        dismiss();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // A null or empty message shows no toast.
        if (TextUtils.isEmpty(errorMsg))
            return;
        ToastUtils.showLong(errorMsg);
    }
}
