// Stand-in for nucleus5's NucleusSupportFragment (nucleus5 is not on Maven Central): an androidx Fragment that owns a presenter.
package nucleus5.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import nucleus5.presenter.Presenter;

public class NucleusSupportFragment<P extends Presenter> extends Fragment {

    private static final String PRESENTER_STATE_KEY = "presenter_state";

    private final PresenterLifecycleDelegate<P> presenterDelegate = new PresenterLifecycleDelegate<>(getClass());

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            presenterDelegate.onRestoreInstanceState(bundle.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterDelegate.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stub destroys the presenter on every onDestroy, even while the activity is changing
        // configuration. Nucleus's fragment keeps the presenter across such a change.
        presenterDelegate.onDestroy();
    }
}
