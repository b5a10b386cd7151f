// Stand-in for nucleus5's PresenterLifecycleDelegate (nucleus5 is not on Maven Central): makes the @RequiresPresenter presenter of a view and drives its lifecycle.
package nucleus5.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import nucleus5.factory.RequiresPresenter;
import nucleus5.presenter.Presenter;

class PresenterLifecycleDelegate<P extends Presenter> {

    private final Class<?> viewClass;
    @Nullable
    private P presenter;
    @Nullable
    private Bundle bundle;

    PresenterLifecycleDelegate(Class<?> viewClass) {
        this.viewClass = viewClass;
    }

    /**
     * Creates the presenter on first use, from the view class's @RequiresPresenter; null when the
     * class has none.
     */
    @SuppressWarnings("unchecked")
    P getPresenter() {
        if (presenter == null) {
            RequiresPresenter annotation = viewClass.getAnnotation(RequiresPresenter.class);
            if (annotation == null) {
                return null;
            }
            try {
                presenter = (P) annotation.value().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            presenter.create(bundle);
            bundle = null;
        }
        return presenter;
    }

    void onRestoreInstanceState(@Nullable Bundle presenterState) {
        bundle = presenterState;
    }

    Bundle onSaveInstanceState() {
        Bundle state = new Bundle();
        if (getPresenter() != null) {
            presenter.save(state);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    void onResume(Object view) {
        if (getPresenter() != null) {
            presenter.takeView(view);
        }
    }

    void onPause() {
        if (presenter != null) {
            presenter.dropView();
        }
    }

    void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
