/*
 * AlertDialog whose Builder creates a single dialog up front. Each setter applies its value
 * straight to that dialog, and show displays it and returns it. Button listeners are written
 * against OnDialogClickListener and adapted to the platform DialogInterface listener by wrap.
 */
package com.s.libkit.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert with a title, a message and up to two buttons, built through its Builder.
 */
public class SweetAlertDialog extends AlertDialog {

    public interface OnDialogClickListener {
        void onClick(Dialog dialog, int which);
    }

    protected SweetAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final SweetAlertDialog dialog;

        public Builder(Context context) {
            dialog = new SweetAlertDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /**
         * A null listener only closes the dialog.
         */
        public Builder setPositiveButton(CharSequence text, OnDialogClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, wrap(listener));
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnDialogClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, wrap(listener));
            return this;
        }

        private static DialogInterface.OnClickListener wrap(final OnDialogClickListener listener) {
            if (listener == null) {
                return null;
            }
            // The cast holds because the DialogInterface passed in is this dialog, which is an
            // AlertDialog and so a Dialog.
            return (dialogInterface, which) -> listener.onClick((Dialog) dialogInterface, which);
        }

        /**
         * The Builder keeps hold of the same dialog, so a second call to show displays it again
         * rather than making a new one.
         */
        public SweetAlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
