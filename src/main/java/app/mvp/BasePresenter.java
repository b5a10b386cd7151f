/*
 * Base presenter holding one attached MvpView: attachView replaces it, detachView and onDestroy
 * clear it, and getView logs an error but still returns null when none is attached.
 */
package app.mvp;

import com.blankj.utilcode.util.LogUtils;

public abstract class BasePresenter<T extends MvpView> implements Presenter2 {
    private T view;

    @Override
    public void onDestroy() {
        detachView();
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public T getView() {
        if (!isViewAttached()) {
            LogUtils.e("mvp", "getView() == null,  object="+this.toString());
        }
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
