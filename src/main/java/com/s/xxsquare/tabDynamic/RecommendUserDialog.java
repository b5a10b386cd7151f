/*
 * Shows a server-supplied list of recommended users in a three-column grid inside a full-height
 * bottom dialog and lets the user pick whom to greet. The greet button collects the ids of the
 * selected items and posts them on the EventBus as a LongListHolder; if nothing is picked, it
 * shows a toast instead. The close button posts a holder with a null list and then closes. Other
 * code receives the choice through that event, and getSelectedUserIds returns the list from the
 * last collection.
 */
package com.s.xxsquare.tabDynamic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;
import com.s.xxsquare.databinding.DialogRecommendUserBinding;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;
import com.s.xxsquare.widgets.divider.NewGridDividerItemDecoration;

import app.model.LongListHolder;
import app.util.ScreenUtils;
import app.util.ToastUtils2;
import app.util.click.ViewClickThrottle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendUserDialog extends BaseBottomDialog {

    private View contentView;
    public DialogRecommendUserBinding binding;
    public RecommendUserAdapter adapter;

    private Context hostContext;
    public RecommendUserListReponseBean userListResponse;
    private RecommendUserDialog dialogSelf;
    /**
     * Rebuilt on every greet tap and set to null on close, so it only ever holds the ids from the
     * latest greet tap.
     */
    private List<Long> selectedUserIds;

    public RecommendUserDialog(Context context, RecommendUserListReponseBean userListResponse) {
        this.hostContext = context;
        this.userListResponse = userListResponse;
    }

    public RecommendUserDialog() {
    }

    @Override
    public void initView(View view) {
        // One the system restores has none of the constructor's data: it closes.
        if (userListResponse == null) {
            dismiss();
            return;
        }
        binding = DialogRecommendUserBinding.bind(view);
        adapter = new RecommendUserAdapter();
        // Only references are copied into the adapter's list, so select flags toggled in the grid
        // also end up on the beans in userListResponse.
        adapter.getItems().addAll(userListResponse.getList());
        binding.rvUsers.setAdapter(adapter);
        binding.rvUsers.setLayoutManager(new GridLayoutManager(hostContext, 3));
        // Spacing values of 28dp and 12dp are converted to pixels, and the gaps are drawn in
        // white.
        binding.rvUsers.addItemDecoration(new NewGridDividerItemDecoration(ScreenUtils.dpToPx(28.0F), ScreenUtils.dpToPx(12.0F), getResources().getColor(R.color.white)));

        ViewClickThrottle.setClickListenerThrottled(binding.btnSayHello, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans in adapter order, so ids come out in grid order. For example, if cells 0
                // and 2 are selected, the list is [id0, id2].
                selectedUserIds = new ArrayList<>();
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).isSelect())
                        selectedUserIds.add(adapter.getItems().get(i).getUserId());
                }

                // The greet path posts the event but does not dismiss the dialog itself.
                if (selectedUserIds.size() > 0) {
                    EventBus.getDefault().post(
                            new LongListHolder(selectedUserIds));
                } else {
                    // The prompt depends on the current user's sex value. A value of 0 gets the
                    // prompt asking for at least one woman; any other value gets the one asking
                    // for at least one man.
                    if (AppsApplication.getUserInfo().sex == 0)
                        ToastUtils2.showFreshCenterToast("至少需要选中1位女生才能打招呼");
                    else
                        ToastUtils2.showFreshCenterToast("至少需要选中1位男生才能打招呼");
                }
            }
        });

        ViewClickThrottle.setClickListenerThrottled(binding.btnClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUserIds = null;
                // A holder with a null list tells subscribers the user closed without choosing, so
                // they must handle a null list.
                EventBus.getDefault().post(new LongListHolder(selectedUserIds));
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recommend_user;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    /**
     * Returns null before any greet tap and after close. Otherwise it returns the ids from the
     * last greet tap, which may be an empty list.
     */
    public List<Long> getSelectedUserIds() {
        return selectedUserIds;
    }
}
