/*
 * Wraps a ProgressDialog that shows a custom loading layout with optional text. createDialog
 * builds a fresh dialog on every call and stores it. show skips creation while a dialog is
 * visible, and showWithMessage dismisses any existing dialog first. The cancelable flag is
 * remembered, so dialogs built later and the cancel listener both follow it.
 */
package com.s.xxsquare.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.s.xxsquare.R;

/**
 * 加载指示器
 * 
 */
public class LoadingDialog {

	private ProgressDialog dialog;
	private Context context;
	private boolean cancelable = false;

	/**
	 * 创建指示器
	 * 
	 * @param context
	 */
	public LoadingDialog(Context context) {
		this.context = context;
	}

	/**
	 * 显示指示器
	 * 
	 * @param message
	 */
	private void createDialog(String message) {

		try {

			// The field already holds the new instance if show() below throws, so isShowing then
			// reports false.
			dialog = new ProgressDialog(context, R.style.dialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setIndeterminate(true);
			// Created with the stored cancelable flag; later setCancelable calls update it.
			dialog.setCancelable(cancelable);
			dialog.setOnCancelListener(cancelListener);
			LayoutInflater factory = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = factory.inflate( R.layout.dialog_loading,null);
			if (message != null) {
				((TextView) view.findViewById(R.id.tv_base_loading)).setText(message);
			}
			dialog.show();
			// The inflated layout replaces the dialog's content once the dialog is shown.
			dialog.setContentView(view);
			setDialog(dialog);

		} catch (WindowManager.BadTokenException e) {
			// A BadTokenException, thrown when the context's window can no longer host a dialog,
			// is only logged.
			Log.e("createDialog", e.getMessage());
		}

	}

	public void dismiss() {

		if (dialog != null) {
			dialog.dismiss();
		}

	}

	public void show() {

		// Prevents stacking dialogs on repeated calls; a dismissed or never-created dialog is
		// rebuilt without a message.
		if (dialog != null && dialog.isShowing()) {
			return;
		}

		createDialog(null);

	}

	public void showWithMessage(String message) {

		// Unlike show, this always rebuilds, so the new message appears even while a dialog is
		// visible.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}

		createDialog(message);
	}

	public boolean isShowing() {
		if (dialog != null)
			return dialog.isShowing();
		return false;
	}

	public void setDialog(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 设置运行状态下是否可以手动关闭
	 */
	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		if (dialog != null) {
			dialog.setCancelable(cancelable);
		}
	}

	public DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			if (dialog != null) {
				// Checks the outer cancelable field, not the dialog's own setting.
				if (cancelable) {
					dialog.dismiss();
				}
			}
		}
	};

}
