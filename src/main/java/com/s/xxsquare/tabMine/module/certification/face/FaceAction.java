/*
 * Defines the liveness actions a user is asked to perform during face capture, draws them at
 * random, maps each to an on-screen prompt, and judges two kinds of server result. Action is
 * Parcelable by its ordinal, so it can travel in an Intent or Bundle. validatePhoto checks an
 * identify result for blur, face probability and gender, showing a toast and returning false on
 * the first failed check. checkFacePass checks a detect response for a person, quality and gender,
 * then tests whether the reported head angle or eye state matches the requested action.
 */
package com.s.xxsquare.tabMine.module.certification.face;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.xxsquare.base.http.bean.respone.IdentifyBean;
import com.s.xxsquare.utils.HttpConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FaceAction {

    public enum Action implements Parcelable {
        ACTION_CENTER, ACTION_UP_OR_DOWN, ACTION_LEFT_OR_RIGHT, ACTION_EYE_FLASH;

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel in) {
                // Decoding relies on the ordinal written by writeToParcel, so reordering the
                // constants changes which action a parcel decodes to; an int outside 0..3 throws
                // ArrayIndexOutOfBoundsException.
                return values()[in.readInt()];
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }

    }

    public static List<Action> randomActionSequence() {
        List<Action> actions = new ArrayList<>();
        // Each case yields two distinct actions in a fixed order, drawn from the three non-center
        // actions; for example 1 gives [ACTION_UP_OR_DOWN, ACTION_EYE_FLASH]. ACTION_CENTER is
        // never included.
        int nextInt = new Random().nextInt(3);
        switch (nextInt) {
            case 0:
                actions.add(Action.ACTION_UP_OR_DOWN);
                actions.add(Action.ACTION_LEFT_OR_RIGHT);
                break;
            case 1:
                actions.add(Action.ACTION_UP_OR_DOWN);
                actions.add(Action.ACTION_EYE_FLASH);
                break;
            case 2:
                actions.add(Action.ACTION_LEFT_OR_RIGHT);
                actions.add(Action.ACTION_EYE_FLASH);
                break;
        }
        return actions;
    }

    public static Action randomAction() {
        Random random = new Random();
        int nextInt = random.nextInt(3);
        // ACTION_CENTER is only the starting value: nextInt(3) returns 0 to 2, so one of the three
        // cases always replaces it.
        Action action = Action.ACTION_CENTER;
        switch (nextInt) {
            case 0:
                action = Action.ACTION_UP_OR_DOWN;
                break;
            case 1:
                action = Action.ACTION_LEFT_OR_RIGHT;
                break;
            case 2:
                action = Action.ACTION_EYE_FLASH;
                break;
        }
        return action;
    }

    public static String getPrompt(Action action, boolean prompt) {
        // The text depends only on the action; the boolean argument does not change the result.
        switch (action) {
            case ACTION_CENTER:
                return "采集中,请正视屏幕";
            case ACTION_UP_OR_DOWN:
                return "采集中,请上下摇头";
            case ACTION_LEFT_OR_RIGHT:
                return "采集中,请左右摇头";
            case ACTION_EYE_FLASH:
                return "采集中,请不停眨眼";
            default:
                return "??";
        }
    }

    public static boolean validatePhoto(int sex, IdentifyBean identifyBean) {

        // Blur at or above 0.7 fails first. Face probability at or below 0.5 fails next. For
        // example, blur 0.3 with probability 0.9 passes on to the gender check.
        if (identifyBean.getBlur().compareTo(new BigDecimal(0.7)) >= 0) {
            ToastUtils.showShort("照片过于模糊");
            return false;
        }
        if (identifyBean.getFaceProbability().compareTo(new BigDecimal(0.5)) <= 0) {
            ToastUtils.showShort("照片未能识别");
            return false;
        }
        // Sex code 0 expects "male" and every other code expects "female". The comparison uses
        // equals, so it is case-sensitive.
        String gender = sex == 0 ? "male" : "female";
        if (!identifyBean.getGender().equals(gender)) {
            ToastUtils.showShort("照片性别不符合");
            return false;
        }
        return true;
    }

    public static boolean checkFacePass(Action action, int headSex, HttpConstants.ResponeFaceDetectInfo.ResponseObj detectInfo) {
        String log = "isPass action " + action.toString();

        // These three toasts are independent, so a response failing several checks shows several
        // messages. They only inform the user; the pass decision is made below.
        if (detectInfo.people == false) {
            ToastUtils.showLong("识别错误：无法识别到面容");
        }
        if (detectInfo.quality == false) {
            ToastUtils.showLong("识别错误：像素不清晰");
        }
        // Here headSex 2 expects "female" and any other value expects "male".
        if (detectInfo.sex.equals(headSex == 2 ? "female" : "male") == false) {
            ToastUtils.showLong("识别错误：头像性别不同");
        }
        boolean isPass = detectInfo.people && detectInfo.quality && detectInfo.sex.equals(headSex != 2 ? "male" : "female");
        if (isPass == false) {
            return false;
        }
        // Once the common checks pass, the action decides. Up/down accepts either "up" or "down",
        // left/right accepts either side, and eye flash passes when at least one eye reports
        // "close". The default branch returns isPass, which is true at this point.
        switch (action) {
            case ACTION_CENTER:
                return (detectInfo.angel.equals("center"));
            case ACTION_UP_OR_DOWN:
                return (detectInfo.angel.equals("up") || detectInfo.angel.equals("down"));
            case ACTION_LEFT_OR_RIGHT:
                return (detectInfo.angel.equals("left") || detectInfo.angel.equals("right"));
            case ACTION_EYE_FLASH:
                return ((detectInfo.left_eye.equals("close") || detectInfo.right_eye.equals("close")));
            default:
                return isPass;
        }
    }
}
