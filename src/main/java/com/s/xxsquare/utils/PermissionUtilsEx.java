package com.s.xxsquare.utils;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.s.libkit.ui.BasePopupWindow;
import com.s.xxsquare.R;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtilsEx {

    public interface CallBack {
        void todo(boolean isSelectYes);
    }

    /**
     * Title and tip are joined by '|'. An empty string means no rationale, and the permission is
     * skipped.
     */
    private static String getRationale(String permission) {
        if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
            return "电话权限使用说明|用于检测用户当前网络、通话环境并给予提示，以避免软件使用流程不流畅";
        } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return "存储权限使用说明|用户可将手机本地中的图片和视频发布到圈子中与人分享";
        } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return "定位权限使用说明|通过网络或者卫星对您设备定位，以便您看到“附近的人”";
        } else if (permission.equals(Manifest.permission.CAMERA)) {
            return "相机权限使用说明|用户聊天使用照相机功能时，可以调取用户手机的摄像头拍照和录像";
        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            return "录音权限使用说明|用户聊天使用语音功能时，可以调取用户手机的麦克风录音";
        }
        return "";
    }

    public static void showRequestPopupUnlimited(Context context, View showParent, CallBack cb, String... permissions) {
        showRequestPopup(context, showParent, Integer.MAX_VALUE, cb, permissions);
    }

    public static void showRequestPopup(Context context, View showParent, int countLimit, CallBack cb, String... permissions) {

        // If everything is already granted, true is reported right away with no popup.
        if (PermissionUtils.isGranted(permissions)) {
            cb.todo(true);
            return;
        }

        final List<String> titles = new ArrayList<>();
        for (String it : permissions) {
            String mResult = getRationale(it);
            if (mResult.isEmpty() || PermissionUtils.isGranted(it)) {
                continue;
            }

            // each permission may only be asked for a limited number of times
            int count = SPUtils.getInstance("PermissionUtilsEx").getInt(it, countLimit);
            if (count < 1) {
                cb.todo(false);
                return;
            }
            else {
                SPUtils.getInstance("PermissionUtilsEx").put(it, count - 1);
                titles.add(mResult);
            }
        }
        // If every permission was skipped as granted or undescribed, true is reported without a
        // popup.
        if (titles.size() == 0) {
            cb.todo(true);
            return;
        }

        // Two or more entries use the two-entry layout, and only the first two are shown.
        boolean showTwo = titles.size() > 1;
        int layoutId = showTwo ? R.layout.pop_opera_permission_ask2 : R.layout.pop_opera_permission_ask1;

        BasePopupWindow.showPopup(context, showParent, Gravity.CENTER, layoutId)
                .runCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow popwin) {
                        final TextView tvTitle = (TextView)popwin.getViewById(R.id.tv_title);
                        final TextView tvTips = (TextView)popwin.getViewById(R.id.tv_tips);

                        String[] mInfo = titles.get(0).split("\\|");
                        tvTitle.setText(mInfo[0]);
                        tvTips.setText(mInfo[1]);

                        if (showTwo) {
                            final TextView tvTitle2 = (TextView)popwin.getViewById(R.id.tv_title2);
                            final TextView tvTips2 = (TextView)popwin.getViewById(R.id.tv_tips2);

                            String[] mInfo2 = titles.get(1).split("\\|");
                            tvTitle2.setText(mInfo2[0]);
                            tvTips2.setText(mInfo2[1]);
                        }
                    }
                })
                .setDismissCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow popwin) {
                        // true is reported on dismissal, whichever way the popup is closed.
                        cb.todo(true);
                    }
                })
                .bindClickById(R.id.tv_ok, null);
    }

}
