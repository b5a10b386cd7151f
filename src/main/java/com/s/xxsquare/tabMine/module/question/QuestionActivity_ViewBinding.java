/*
 * Connects the commit button in the given view tree to btnCommitClick through a debouncing click
 * listener, so rapid repeated taps collapse into one call. unbind removes the listener and drops
 * both references.
 */
package com.s.xxsquare.tabMine.module.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.s.xxsquare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    private View commitButton;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // With no view given, the button is looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        commitButton = Utils.findRequiredView(source, R.id.btnCommit, "method 'btnCommitClick'");
        commitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCommitClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        QuestionActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching the released
        // button.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        commitButton.setOnClickListener(null);
        commitButton = null;

    }
}
