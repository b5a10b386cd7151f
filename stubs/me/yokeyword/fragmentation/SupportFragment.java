// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation is not on Maven Central): a fragment that starts and pops fragments of its stack.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected SupportActivity _mActivity;

    private boolean lazyInitDone;
    @Nullable
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment started for result answers its caller when it is popped.
        Fragment target = getTargetFragment();
        if (isRemoving() && target instanceof SupportFragment) {
            ((SupportFragment) target).onFragmentResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * Called once per view, the first time the fragment is resumed with neither it nor a parent
     * hidden.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * This stub has no setFragmentResult, so onDestroy can only pass RESULT_CANCELED with null
     * data; Fragmentation lets the started fragment set the result code and Bundle delivered here.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Runs the runnable on a later turn of the main loop.
     */
    public void post(Runnable runnable) {
        _mActivity.post(runnable);
    }

    /**
     * Navigation asked for from a worker thread is done on the main thread, as the library does.
     */
    private static void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    public void start(ISupportFragment toFragment) {
        onMainThread(() -> TransactionDelegate.start(getParentFragmentManager(), getId(), toFragment, STANDARD));
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        onMainThread(() -> TransactionDelegate.start(getParentFragmentManager(), getId(), toFragment, launchMode));
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        ((Fragment) toFragment).setTargetFragment(this, requestCode);
        onMainThread(() -> TransactionDelegate.start(getParentFragmentManager(), getId(), toFragment, STANDARD));
    }

    public void startWithPop(ISupportFragment toFragment) {
        onMainThread(() -> TransactionDelegate.startWithPop(getParentFragmentManager(), this, toFragment));
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        onMainThread(() -> TransactionDelegate.startWithPopTo(getParentFragmentManager(), getId(), toFragment, targetFragmentClass, includeTargetFragment));
    }

    public void pop() {
        onMainThread(() -> TransactionDelegate.pop(getParentFragmentManager()));
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        onMainThread(() -> TransactionDelegate.popTo(getParentFragmentManager(), targetFragmentClass, includeTargetFragment));
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRootFragment(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows showFragment and hides every other child fragment.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        TransactionDelegate.showHideFragment(getChildFragmentManager(), showFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionDelegate.findFragment(getParentFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return TransactionDelegate.findFragment(getChildFragmentManager(), fragmentClass);
    }

    private void dispatchLazyInit() {
        if (lazyInitDone || !isResumed()) {
            return;
        }
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            if (fragment.isHidden()) {
                return;
            }
        }
        lazyInitDone = true;
        onLazyInitView(savedState);
        // Children resumed while this fragment was hidden get theirs now.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchLazyInit();
            }
        }
    }
}
