/*
 * Acts as the callback for the recent-chat list inside NewTabMsgFragment. It posts the list's
 * unread count as a PairEvent of kind 1. A tap runs a permission popup and then always opens the
 * chat flow: it stores the contact into the fragment and asks the presenter to unlock a private
 * chat. A long press offers a popup with zone, pin, delete and cancel actions.
 */
package com.s.xxsquare.tabMsg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.s.libkit.ui.BasePopupWindow;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.sub.MineZoneFragment;
import com.s.xxsquare.tabMsg.nim.NimHelper;
import com.s.xxsquare.utils.NewPermissionUtilsEx;

import app.gift.event.PairEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class RecentContactsHandler implements RecentContactsCallback {

    /**
     * The owning fragment; its arguments, root view, presenter and recent-contacts list are
     * reached through it.
     */
    private final NewTabMsgFragment fragment;

    public RecentContactsHandler(NewTabMsgFragment newTabMsgFragment) {
        this.fragment = newTabMsgFragment;
    }

    @Override
    public void onRecentContactsLoaded() {
    }

    @Override
    public void onUnreadCountChange(int unreadCount) {
        // Kind 1 marks a chat count, so the dot goes on tab 0.
        EventBus.getDefault().post(new PairEvent(1, unreadCount));
    }

    @Override
    public void onItemClick(RecentContact recent) {
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Every branch below ends in handleRecentContact, so the chat opens whether the camera,
        // audio and storage permissions are granted, refused or never asked for.
        NewPermissionUtilsEx.showRequestPopup(NewTabMsgFragment.getHostActivity(fragment), fragment.rootView, 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            @SuppressLint("WrongConstant")
            public void todo(boolean showRequest) {
                if (PermissionUtils.isGranted(PERMISSIONS)) {
                    //已有权限，已允许
                    handleRecentContact(recent);
                } else {
                    if (showRequest) {
                        //弹出申请/拒绝框
                        PermissionUtils.permission(PERMISSIONS).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                handleRecentContact(recent);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("");
                                handleRecentContact(recent);
                            }
                        }).request();
                    } else {
                        ToastUtils.showShort("多媒体权限获取失败，无法正常使用某些相关功能");
                        handleRecentContact(recent);
                    }

                }
            }
        }, PERMISSIONS);
    }

    private void handleRecentContact(RecentContact recent) {
        // Refreshes sessionType from the current user before the chat request.
        fragment.updateSessionType();
        if (recent != null) {
            String str = "获取扩展字段id" + recent.getContactId();

            Map<String, Object> map = recent.getExtension();
            if (map != null) {
                Set<String> keySet = map.keySet();
                for (String key : keySet) {
                    String logStr = "RecentContact " + key + "=" + (String) map.get(key);
                }
            }
        }

        long userId = NimHelper.getInstance().getUserId(recent.getContactId());
        String logId1 = "IM——id" + recent.getContactId();
        String logId2 = "MY——id" + userId;
        // These stored values become the recipient for a later GiftEvent, so they are set before
        // the unlock request.
        NewTabMsgFragment.setFromNick(fragment, recent.getFromNick());
        NewTabMsgFragment.setMyUserId(fragment, userId);
        NewTabMsgFragment.setContactId(fragment, recent.getContactId());
        // The gift id of 0 asks for an unlock without a gift; the answer reaches the fragment's
        // upPrivateChat or LimitView.
        fragment.getPresenter().getPrivateChat(0, userId, 0, 0, recent.getContactId());
    }

    @Override
    public void onItemLongClick(RecentContact recent, int pos) {
        BasePopupWindow.showPopup(fragment.getContext(), fragment.rootView, Gravity.BOTTOM, R.layout.pop_opera_chat_actions)
                .runCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow popupWindow) {
                        // The pin label is chosen from the contact's tag 1L, and the pin click
                        // passes that same label on.
                        boolean isTagSet = CommonUtil.isTagSet(recent, 1L);
                        String topMostStr = isTagSet ? "取消置顶" : "置顶该聊天";
                        ((TextView) popupWindow.getViewById(R.id.tv_topmost)).setText(topMostStr);
                    }
                })
                .bindClickById(R.id.tv_zone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long userId = NimHelper.getInstance().getUserId(recent.getContactId());
                        // The zone opens only when a user id is known.
                        if (userId != 0) {
                            //进个人空间
                            EventBus.getDefault().post(new MainContract.EventStartFragment(MineZoneFragment.newFragment(fragment.getArguments().getString("token"), fragment.getArguments().getBoolean("isVip"), fragment.getArguments().getBoolean("isVirtualVip"), fragment.getArguments().getInt("sex"), userId, fragment.getArguments().getLong("mineUserId"), fragment.getArguments().getInt("authStatus")), false));
                        }
                    }
                })
                .bindClickById(R.id.tv_topmost, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String topMostStr = ((TextView) v).getText().toString();
                        // The button's visible text is what actionLongClickMenu receives, so these
                        // labels select the action.
                        NewTabMsgFragment.getRecentContactsFragment(fragment).actionLongClickMenu(recent, pos, topMostStr);
                    }
                })
                .bindClickById(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String delStr = ((TextView) v).getText().toString();
                        NewTabMsgFragment.getRecentContactsFragment(fragment).actionLongClickMenu(recent, pos, delStr);
                    }
                })
                .bindClickById(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    @Override
    public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
        return null;
    }

    @Override
    public String getDigestOfTipMsg(RecentContact recent) {
        return null;
    }

    @Override
    public void onRecentContactsLoading(List<RecentContact> recentContactList, CallBack callBack) {
        // Each contact id is resolved through NimHelper. The list is then passed on to callBack in
        // the same order with the same entries.
        Map<String, Long> tempMap = new HashMap<>();
        for (RecentContact recentContact : recentContactList) {
            long userId = NimHelper.getInstance().getUserId(recentContact.getContactId());
            if (userId != 0) {
                tempMap.put(recentContact.getContactId(), userId);
            }
        }

        callBack.onRecentContactsLoading(recentContactList);
    }
}
