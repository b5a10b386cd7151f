/*
 * Base for Fragmentation SupportFragments in an MVP setup. A presenter is fetched from
 * PresenterCache in onCreate and told onDestroy in onDestroyView. The view is inflated from
 * getLayoutResourceID and bound by ButterKnife. The data hooks run from onLazyInitView, local
 * before remote. Every navigation override (the start variants, pop, popTo) is posted to one
 * Handler shared by all instances, runs only if the fragment is still added, and has exceptions
 * printed rather than thrown.
 */
package com.s.libkit.mvp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.mvp.FragmentFinder;
import app.mvp.FragmentSearch;
import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.mvp.PresenterCache;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<T extends Presenter2>
    extends SupportFragment implements MvpView, FragmentFinder {
  /**
   * A single static Handler for every instance, built with the no-argument constructor, so it uses
   * the looper of the thread that initialises this class.
   */
  private static final Handler handler = new Handler();
  private T mPresenter;
  public Context mContext = null;
  public View rootView;
  private Unbinder unbinder;

  @Override
  public <T extends SupportFragment> SupportFragment findFragmentAnyway(
      Class<T> clazz) { //查找整个栈中的fragment
    // Delegates the search to FragmentSearch, starting from this fragment.
    return FragmentSearch.findFragment(clazz, this);
  }

  public final Handler getHandler() {
    return handler;
  }

  /**
   * Looks up the presenter by getLogicClazz with this fragment as the view; the method's own T
   * lets the caller pick the result type.
   */
  public <T> T getLogicImpl() {
    return PresenterCache.getInstance().getPresenter(getLogicClazz(), this);
  }

  public T getPresenter() {
    return mPresenter;
  }

  /**
   * Returns the root view unchanged; it is null until onCreateView has run.
   */
  public View getViewPaddingStatusBar() {
    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // With no logic class mPresenter stays null, and onDestroyView skips it.
    if (getLogicClazz() != null) {
      mPresenter = getLogicImpl();
      mPresenter.attachContext(getActivity());
    }
    super.onCreate(savedInstanceState);
    mContext = getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // A layout id of 0 falls back to SupportFragment's own view.
    if (getLayoutResourceID() == 0) {
      rootView = super.onCreateView(inflater, container, savedInstanceState);
    } else {
      rootView = inflater.inflate(getLayoutResourceID(), container, false);
    }
    unbinder = ButterKnife.bind(this, rootView);
    // A null unbinder is only logged; onDestroyView checks for it before unbinding.
    if (unbinder == null) {
      LogUtils.e("mvp", "unbinder is null");
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }

    // This runs each time the view is torn down, while the presenter is obtained only once per
    // onCreate.
    if (mPresenter != null) {
      mPresenter.onDestroy();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    try {
      // Any exception from the superclass is swallowed, so a failed hidden-state change passes
      // silently.
      super.onHiddenChanged(hidden);
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onInitDataByLocal(@Nullable Bundle savedInstanceState) {
  }

  @Override
  public void onInitDataByRemote() {
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    // Fragmentation calls this once, when the fragment first becomes visible; local data comes
    // before the superclass init and remote data after it.
    onInitDataByLocal(savedInstanceState);
    super.onLazyInitView(savedInstanceState);
    onInitDataByRemote();
  }

  @Override
  public void pop() {
    // Deferred to a later handler turn; if the fragment is no longer added by then, the pop is
    // dropped.
    postRunnable(new Runnable() {
      @Override
      public void run() {
        LogUtils.d("mvp", "pop " + BaseFragment.this.toString());
        BaseFragment.super.pop();
      }
    });
  }

  @Override
  public void popTo(final Class<?> targetFragmentClass, final boolean includeTargetFragment) {
    postRunnable(new Runnable() {
      @Override
      public void run() {
        LogUtils.d(
            "mvp",
            "popTo " + targetFragmentClass.toString() + " , includeTargetFragment " +
                includeTargetFragment);
        BaseFragment.super.popTo(targetFragmentClass, includeTargetFragment);
      }
    });
  }

  /**
   * The wrapper checks isAdded when the task runs, not when it is posted: postDelayed(r, 500) on a
   * fragment removed after 200 ms never runs r. Exceptions from the task are printed, not
   * rethrown.
   */
  public final void postDelayed(final Runnable runnable, long delayTime) {
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isAdded()) {
          return;
        }
        try {
          runnable.run();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, delayTime);
  }

  /**
   * Same guard as postDelayed but with no delay; every navigation override goes through here.
   */
  public final void postRunnable(final Runnable runnable) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (!isAdded()) {
          return;
        }
        try {
          runnable.run();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void requestPop() {
    // Goes through the posted pop, so the request is queued and dropped if the fragment is
    // detached.
    pop();
  }

  @Override
  public void showErrorMsg(String errorMsg) {
    // A null or empty message shows no toast.
    if (TextUtils.isEmpty(errorMsg)) {
      return;
    }
    ToastUtils.showLong(errorMsg);
  }

  @Override
  public void start(final ISupportFragment toFragment) {
    // Navigation is queued on the shared handler; the log line is written only after the
    // superclass call returns.
    postRunnable(new Runnable() {
      @Override
      public void run() {
        BaseFragment.super.start(toFragment);
        LogUtils.d("mvp", "start " + toFragment.toString());
      }
    });
  }

  @Override
  public void startForResult(final ISupportFragment toFragment, final int requestCode) {
    // The request code is captured and passed unchanged when the posted task runs.
    postRunnable(new Runnable() {
      @Override
      public void run() {
        BaseFragment.super.startForResult(toFragment, requestCode);
        LogUtils.d("mvp", "start " + toFragment.toString());
      }
    });
  }

  @Override
  public void startWithPop(final ISupportFragment toFragment) {
    postRunnable(new Runnable() {
      @Override
      public void run() {
        BaseFragment.super.startWithPop(toFragment);
        LogUtils.d("mvp", "start " + toFragment.toString());
      }
    });
  }

  @Override
  public void startWithPopTo(
      final ISupportFragment toFragment, final Class<?> targetFragmentClass,
      final boolean includeTargetFragment) {
    postRunnable(new Runnable() {
      @Override
      public void run() {
        BaseFragment.super.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
        LogUtils.d("mvp", "start " + toFragment.toString());
      }
    });
  }

  @Override
  public void start(final ISupportFragment toFragment, final int launchMode) {
    postRunnable(new Runnable() {
      @Override
      public void run() {
        BaseFragment.super.start(toFragment, launchMode);
        LogUtils.d("mvp", "start " + toFragment.toString());
      }
    });
  }
}
