package com.s.xxsquare.utils;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.s.libkit.ui.BasePopupWindow;
import com.s.xxsquare.R;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class NewPermissionUtilsEx {

    public interface CallBack {
        void todo(boolean isSelectYes);
    }

    /**
     * Any permission not listed falls back to the phone icon, including READ_CONTACTS, which does
     * have a description.
     */
    private static int getIconForPermission(String permission) {
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return R.drawable.icon_permission_phone;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.drawable.icon_permission_storage;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return R.drawable.icon_permission_location;
            case Manifest.permission.CAMERA:
                return R.drawable.icon_permission_camera;
            case Manifest.permission.RECORD_AUDIO:
                return R.drawable.icon_permission_audio;
        }
        return R.drawable.icon_permission_phone;
    }

    /**
     * Each text is a title and a tip joined by '|', split again when the popup fills its views. An
     * empty string marks a permission with no rationale, which the caller skips.
     */
    private static String getDescriptionForPermission(String permission) {
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return "电话权限使用说明|用于检测用户当前网络、通话环境并给予提示，以避免软件使用流程不流畅";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储权限使用说明|用户可将手机本地中的图片和视频发布到圈子中与人分享";
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "定位权限使用说明|通过网络或者卫星对您设备定位，以便您看到“附近的人”";
            case Manifest.permission.CAMERA:
                return "相机权限使用说明|用户聊天使用照相机功能时，可以调取用户手机的摄像头拍照和录像";
            case Manifest.permission.RECORD_AUDIO:
                return "录音权限使用说明|用户聊天使用语音功能时，可以调取用户手机的麦克风录音";
            case Manifest.permission.READ_CONTACTS:
                return "通讯录权限使用说明|用于屏蔽手机联系人，对方无法查看您的在线信息！";
        }
        return "";
    }

    public static BasePopupWindow showRequestPopupUnlimited(Context context, View showParent, CallBack cb, String... permissions) {
        // Integer.MAX_VALUE is used as the starting count, so a permission with no stored count
        // can be asked about that many times.
        return showRequestPopup(context, showParent, Integer.MAX_VALUE, cb, permissions);
    }

    public static BasePopupWindow showRequestPopup(Context context, View showParent, int countLimit, CallBack cb, String... permissions) {

        // When every permission is already granted, it reports true at once, shows no popup and
        // returns null; callers must allow for the null.
        if (PermissionUtils.isGranted(permissions)) {
            cb.todo(true);
            return null;
        }

        final List<String> titles = new ArrayList<>();
        final List<Integer> icons = new ArrayList<>();
        for (String it : permissions) {
            String mResult = getDescriptionForPermission(it);
            final int icon = getIconForPermission(it);
            if (mResult.isEmpty() || PermissionUtils.isGranted(it)) {
                continue;
            }

            // each permission may only be asked for a limited number of times
            int count = SPUtils.getInstance("PermissionUtilsEx").getInt(it, countLimit);
            // One exhausted permission reports false and returns null for the whole request.
            // Counts already decremented for earlier permissions in this loop stay saved.
            if (count < 1) {
                cb.todo(false);
                return null;
            } else {
                SPUtils.getInstance("PermissionUtilsEx").put(it, count - 1);
                titles.add(mResult);
                icons.add(icon);
            }
        }
        // If every permission was skipped as granted or undescribed, true is reported and no popup
        // is shown.
        if (titles.size() == 0) {
            cb.todo(true);
            return null;
        }

        // One entry uses the ask1 layout, exactly two use ask2, and three or more use ask3. Only
        // the first three entries are filled in.
        int layoutId = R.layout.pop_new_opera_permission_ask1;
        if (titles.size() == 2) {
            layoutId = R.layout.pop_new_opera_permission_ask2;
        } else if (titles.size() > 2) {
            layoutId = R.layout.pop_new_opera_permission_ask3;
        }

        BasePopupWindow pop = BasePopupWindow.showPopup(context, showParent, Gravity.CENTER, layoutId)
                .runCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow popwin) {
                        final TextView tvTitle = (TextView) popwin.getViewById(R.id.tv_title);
                        final TextView tvTips = (TextView) popwin.getViewById(R.id.tv_tips);
                        final ImageView icon = (ImageView) popwin.getViewById(R.id.iv_tips);

                        // Splitting on '|' gives the title at index 0 and the tip at index 1.
                        String[] mInfo = titles.get(0).split("\\|");
                        tvTitle.setText(mInfo[0]);
                        tvTips.setText(mInfo[1]);
                        icon.setImageResource(icons.get(0));

                        if (titles.size() > 1) {
                            final TextView tvTitle2 = (TextView) popwin.getViewById(R.id.tv_title2);
                            final TextView tvTips2 = (TextView) popwin.getViewById(R.id.tv_tips2);
                            final ImageView icon2 = (ImageView) popwin.getViewById(R.id.iv_tips2);

                            String[] mInfo2 = titles.get(1).split("\\|");
                            tvTitle2.setText(mInfo2[0]);
                            tvTips2.setText(mInfo2[1]);
                            icon2.setImageResource(icons.get(1));
                        }

                        if (titles.size() > 2) {
                            final TextView tvTitle3 = (TextView) popwin.getViewById(R.id.tv_title3);
                            final TextView tvTips3 = (TextView) popwin.getViewById(R.id.tv_tips3);
                            final ImageView icon3 = (ImageView) popwin.getViewById(R.id.iv_tips3);

                            String[] mInfo3 = titles.get(2).split("\\|");
                            tvTitle3.setText(mInfo3[0]);
                            tvTips3.setText(mInfo3[1]);
                            icon3.setImageResource(icons.get(2));
                        }
                    }
                })
                .setDismissCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow popwin) {
                    }
                })
                .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cb.todo(true);
                    }
                })
                .bindClickById(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cb.todo(false);
                    }
                });
        // Returns the shown popup so the caller can manage it; every path that shows nothing
        // returns null.
        return pop;
    }

}
