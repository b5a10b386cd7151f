/*
 * Defines the liveness-check actions, picks a random pair of them for a session, and judges a
 * face-detection response against the requested action. randomActionSequence sets the order of the
 * steps. getActionPrompt supplies each step's on-screen text. checkFacePass is called for each
 * detection response with the current step's action and the expected sex code. Action is
 * Parcelable so that a sequence can be carried in a Bundle.
 */
package com.s.xxsquare.tabMine.sub.authentication.face;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.xxsquare.utils.HttpConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FaceAction {

    /**
     * A parcel carries only the ordinal, so reordering or inserting constants changes how a
     * previously written parcel is read back.
     */
    public enum Action implements Parcelable {
        ACTION_CENTER,
        ACTION_UP_OR_DOWN,
        ACTION_LEFT_OR_RIGHT,
        ACTION_EYE_FLASH;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel source) {
                // An ordinal outside 0..3 throws ArrayIndexOutOfBoundsException.
                return Action.values()[source.readInt()];
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };
    }

    /**
     * Maps each action to a fixed prompt string shown during capture. A null action throws
     * NullPointerException from the switch.
     */
    public static String getActionPrompt(Action action, boolean withZhao) {
        switch (action) {
            case ACTION_CENTER:
                return "采集中,请正视屏幕";
            case ACTION_UP_OR_DOWN:
                return "采集中,请上下摇头";
            case ACTION_LEFT_OR_RIGHT:
                return "采集中,请左右摇头";
            case ACTION_EYE_FLASH:
                return "采集中,请不停眨眼";
        }
        return "??";
    }


    /**
     * Always returns exactly two distinct actions and never ACTION_CENTER. For example, nextInt
     * returning 1 yields [ACTION_UP_OR_DOWN, ACTION_EYE_FLASH].
     */
    public static List<Action> randomActionSequence() {
        List<Action> actions = new ArrayList<>();
        // Pick one of three fixed pairs of actions
        switch (new Random().nextInt(3)) {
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


    public static boolean checkFacePass(Action action, int headSex, HttpConstants.ResponeFaceDetectInfo.ResponseObj detectInfo) {
        String log = "isPass action " + action.toString();

        // The three checks run independently, so a single bad response can raise up to three
        // toasts before the method returns.
        if (detectInfo.people == false) {
            ToastUtils.showLong("识别错误：无法识别到面容");
        }
        if (detectInfo.quality == false) {
            ToastUtils.showLong("识别错误：像素不清晰");
        }
        // A headSex of 2 expects "female" and any other value expects "male"; for example, headSex
        // 1 against a "female" result fails.
        if (detectInfo.sex.equals(headSex == 2 ? "female" : "male") == false) {
            ToastUtils.showLong("识别错误：头像性别不同");
        }
        // This gate repeats the three toast conditions. Only when all of them hold does the
        // action-specific angle or eye comparison decide the result.
        boolean isPass = detectInfo.people && detectInfo.quality && detectInfo.sex.equals(headSex != 2 ? "male" : "female");
        if (isPass == false) {
            return false;
        }
        switch (action) {
            case ACTION_CENTER:
                return (detectInfo.angel.equals("center"));
            case ACTION_UP_OR_DOWN:
                return (detectInfo.angel.equals("up") || detectInfo.angel.equals("down"));
            case ACTION_LEFT_OR_RIGHT:
                return (detectInfo.angel.equals("left") || detectInfo.angel.equals("right"));
            case ACTION_EYE_FLASH:
                // One closed eye is enough, so a frame caught mid-blink on either side passes.
                return ((detectInfo.left_eye.equals("close") || detectInfo.right_eye.equals("close")));
            default:
                return isPass;
        }
    }
}
