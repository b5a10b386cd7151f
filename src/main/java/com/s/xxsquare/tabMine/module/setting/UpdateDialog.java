/*
 * Bottom dialog that offers an app update described by an UpdateInfoBean. The bean comes either
 * from newInstance arguments, read back in onCreate, or from the two-argument constructor.
 * initView fills the title and description and hides Cancel when constraint is 1. A button tap
 * posts an UpdateHolder, true for confirm and false for cancel. It goes to EventBus when opened
 * from app start and to RxBus otherwise. updateProgress then swaps the buttons for a progress bar.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.s.xxsquare.R;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.respone.UpdateInfoBean;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;
import com.vector.update_app.view.NumberProgressBar;

import app.common.ActivityStack;
import app.common.UpdateHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class UpdateDialog extends BaseBottomDialog implements View.OnClickListener {

    private View rootView;
    public boolean fromAppStart = false;    // 是否从APP启动区进来的
    private UpdateInfoBean updateInfo;
    private NumberProgressBar progressBar;
    public UpdateDialog.OnActionListener actionListener;

    /**
     * Putting the bean and flag in arguments lets onCreate restore them whenever this dialog
     * instance is created.
     */
    public static UpdateDialog newInstance(UpdateInfoBean updateInfo, boolean isFromAppStart) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("updateBean", updateInfo);
        bundle.putBoolean("isFromAppStart", isFromAppStart);
        dialog.setArguments(bundle);
        return dialog;
    }

    public UpdateDialog() {
    }

    /**
     * These values are not placed in arguments. getArguments stays null here, so onCreate keeps
     * them and fromAppStart remains false.
     */
    public UpdateDialog(UpdateInfoBean updateInfo, UpdateDialog.OnActionListener actionListener) {
        this.updateInfo = updateInfo;
        this.actionListener = actionListener;
    }

    @Override
    public String getDefaultTag() {
        return "UpdateDialog";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View view) {
        this.rootView = view;
        progressBar = view.findViewById(R.id.npb_download);
        // updateInfo must be non-null by now; both creation paths set it before the view is built.
        // Empty names and descriptions leave the layout's default text.
        if (!TextUtils.isEmpty(updateInfo.getAppName())) {
            ((TextView) rootView.findViewById(R.id.tv_title)).setText(updateInfo.getAppName());
        }
        if (!TextUtils.isEmpty(updateInfo.getVersionDesc())) {
            ((TextView) rootView.findViewById(R.id.tv_update_information)).setText(updateInfo.getVersionDesc());
        }
        // With constraint 1 there is no Cancel button, and onCancel below closes the app's
        // activities instead.
        if (updateInfo.getConstraint() == 1) {
            rootView.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel with constraint 1, such as a back press, finishes every activity held by
        // ActivityStack.
        if (updateInfo.getConstraint() == 1) {
            ActivityStack.finishAllActivities();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Which bus is used follows fromAppStart, so listeners on the two entry paths
                // subscribe to different buses.
                if (fromAppStart) {
                    EventBus.getDefault().post(new UpdateHolder(false, updateInfo, UpdateDialog.this));
                } else {
                    RxBus.getInstance().post(new UpdateHolder(false, updateInfo, UpdateDialog.this));
                }
                dismiss();
                break;
            // Only Cancel dismisses the dialog. Confirm leaves it open so updateProgress can show
            // the bar in place of the buttons.
            case R.id.tv_confirm:
                if (fromAppStart) {
                    EventBus.getDefault().post(new UpdateHolder(true, updateInfo, UpdateDialog.this));
                } else {
                    RxBus.getInstance().post(new UpdateHolder(true, updateInfo, UpdateDialog.this));
                }
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            updateInfo = (UpdateInfoBean) getArguments().getSerializable("updateBean");
            fromAppStart = getArguments().getBoolean("isFromAppStart");
        }
        // Retaining the instance across configuration changes keeps fields set outside arguments,
        // such as rootView and progressBar.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface OnActionListener {
        void onCancelClick();

        void onConfirmClick(UpdateInfoBean updateInfo);
    }

    public void updateProgress(int progress) {
        // Hopping to io and back to the main thread lets any thread call this, while the view
        // changes still run on the main thread.
        Observable.just(progress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Each call hides both buttons and shows the bar before setting its value.
                        // rootView must already be set by initView.
                        rootView.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
                        rootView.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
                        rootView.findViewById(R.id.npb_download).setVisibility(View.VISIBLE);
                        progressBar.setProgress(integer);
                    }
                });
    }
}
