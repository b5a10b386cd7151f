/*
 * Base activity for presenter-backed screens that handles shared lifecycle chores. It pushes
 * itself onto ActivityStack on create and finishes there on destroy, binds views after creation
 * and unbinds on destroy, disposes collected Rx disposables, and owns a keyboard controller.
 * dispatchTouchEvent hides the soft keyboard when a touch goes down outside the focused EditText,
 * unless the touch lands inside a view registered with addDontHideView. Helpers convert between
 * Intents and Bundles, carrying the Intent data URI under the "_uri" key.
 */
package com.s.xxsquare.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.ActivityStack;
import app.common.KeyboardController;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import nucleus5.presenter.Presenter;
import nucleus5.view.NucleusAppCompatActivity;

public class StarterActivity<P extends Presenter> extends NucleusAppCompatActivity<P> {
    public Context context;
    private Unbinder unbinder;
    private final CompositeDisposable lifecycleDisposables = new CompositeDisposable();
    private KeyboardController helper;
    /**
     * Views whose area suppresses keyboard hiding; kept free of duplicates and cleared on destroy.
     */
    private List<View> dontHideViews = new ArrayList<>();


    public static Intent bundleToIntent(Bundle b) {
        Intent i = new Intent();

        // A null bundle gives an empty Intent.
        if (b == null) return i;

        Uri uri = b.getParcelable("_uri");
        if (uri != null) {
            i.setData(uri);
        }

        i.putExtras(b);
        // The URI has moved to the data field, so the _uri extra is dropped to avoid carrying it
        // twice.
        i.removeExtra("_uri");
        return i;
    }

    private boolean shouldHideKeyboard(View v, MotionEvent event) {
        List<View> scanList = new ArrayList<>(dontHideViews);
        for (View scanView : scanList) {
            int scan[] = {0, 0};
            scanView.getLocationInWindow(scan);
            int left = scan[0];
            int right = scan[0] + scanView.getWidth();
            int top = scan[1];
            int bottom = scan[1] + scanView.getHeight();
            // Bounds are the view's window location plus its size, with strict comparisons, so a
            // touch exactly on an edge counts as outside. Example: a view at (100, 200) sized
            // 50x40 keeps the keyboard for 100<x<150 and 200<y<240.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击的是不隐藏的View
                return false;
            }
        }
        // Only a focused EditText can lead to hiding; with no focus or another focused view the
        // keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int scanLocalLocation[] = {0, 0};
            v.getLocationInWindow(scanLocalLocation);
            int left = scanLocalLocation[0];
            int top = scanLocalLocation[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                //点击的不是输入框区域，隐藏软键盘
                return true;
            }
        }
        return false;
    }

    public void addDontHideView(View view) {
        if (!dontHideViews.contains(view)) {
            dontHideViews.add(view);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                // v is non-null here, because shouldHideKeyboard returns true only for a focused
                // EditText.
                IBinder binder = v.getWindowToken();
                if (binder != null) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event continues to normal dispatch whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    public void addDisposable(Disposable disposable) {
        this.lifecycleDisposables.add(disposable);
    }

    public Bundle intentToBundle(Intent i) {
        Bundle b = new Bundle();

        // A null intent gives an empty bundle; this is the reverse of bundleToIntent.
        if (i == null) return b;

        Uri uri = i.getData();
        if (uri != null) {
            b.putParcelable("_uri", uri);
        }

        if (i.getExtras() != null) {
            b.putAll(i.getExtras());
        }

        return b;
    }

    public boolean isKeyboardActive() {
        return helper != null && helper.isKeyboardActive();
    }

    public void removeDisposable(Disposable disposable) {
        lifecycleDisposables.remove(disposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.pushActivity(this);

        // keyboard
        helper = KeyboardController.create(this);
        context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.finishActivity(this);

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (helper != null) {
            helper.releaseActivity();
            helper = null;
        }
        if (dontHideViews != null) {
            dontHideViews.clear();
        }
        // dispose, unlike clear, makes the composite immediately dispose anything added to it
        // afterwards.
        lifecycleDisposables.dispose();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Binding in onPostCreate means ButterKnife-bound fields are not yet set during a
        // subclass's onCreate.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }
}
