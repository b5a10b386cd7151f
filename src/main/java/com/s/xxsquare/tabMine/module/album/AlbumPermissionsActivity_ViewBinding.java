/*
 * Binds AlbumPermissionsActivity's annotated fields and click methods to its view tree in
 * ButterKnife's generated style. The constructor looks up each required view, assigns the five
 * fields and attaches debounced click listeners that call the four handler methods. unbind clears
 * the fields and detaches the listeners, and a second call throws.
 */
package com.s.xxsquare.tabMine.module.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.s.xxsquare.R;

public class AlbumPermissionsActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null only until unbind; unbind uses it to detect a repeated call.
     */
    private AlbumPermissionsActivity target;

    /**
     * These keep the clicked views so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View publicToLockView;
    private View authToLockView;
    private View payToLockView;
    private View btnSaveView;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
     * found.
     */
    @UiThread
    public AlbumPermissionsActivity_ViewBinding(AlbumPermissionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumPermissionsActivity_ViewBinding(final AlbumPermissionsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change fails right away, here in binding.
        target.etBeAppGold = Utils.findRequiredViewAsType(source, R.id.etBeAppGold, "field 'etBeAppGold'", EditText.class);
        target.imPublicToLock = Utils.findRequiredViewAsType(source, R.id.imPublicToLock, "field 'imPublicToLock'", ImageView.class);
        target.imAuthToLock = Utils.findRequiredViewAsType(source, R.id.imAuthToLock, "field 'imAuthToLock'", ImageView.class);
        target.imPayToLock = Utils.findRequiredViewAsType(source, R.id.imPayToLock, "field 'imPayToLock'", ImageView.class);
        target.bottomViewLl = Utils.findRequiredView(source, R.id.bottomViewLl, "field 'bottomViewLl'");
        View view;
        view = Utils.findRequiredView(source, R.id.publicToLockLl, "method 'publicToLockLlClick'");
        publicToLockView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // processed, which keeps a double tap from saving twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publicToLockLlClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.authToLockLl, "method 'authToLockLlClick'");
        authToLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authToLockLlClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.payToLockLl, "method 'payToLockLlClick'");
        payToLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payToLockLlClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'btnSaveClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSaveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumPermissionsActivity target = this.target;
        // Nulling target before clearing the fields makes a second unbind call fail with this
        // exception instead of running twice.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.etBeAppGold = null;
        target.imPublicToLock = null;
        target.imAuthToLock = null;
        target.imPayToLock = null;
        target.bottomViewLl = null;

        // Removing the listeners lets the detached click handlers no longer hold the activity once
        // the binding is cleared.
        publicToLockView.setOnClickListener(null);
        publicToLockView = null;
        authToLockView.setOnClickListener(null);
        authToLockView = null;
        payToLockView.setOnClickListener(null);
        payToLockView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
