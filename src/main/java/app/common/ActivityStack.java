/*
 * Keeps one process-wide stack of activities that callers push, so the top one can be read and
 * chosen ones finished. Every method works on the same static Stack, and each finishing method
 * both drops the entry and calls finish. exitApp finishes every tracked activity before it ends
 * the process.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity堆栈工具类,可用于获取当前Activity的信息
 */

public class ActivityStack {
    /**
     * Stack extends Vector, so each single call is synchronized, but multi-step sequences across
     * calls are not.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    public static void exitApp(Context context) {
        // Any exception along the way is printed and swallowed.
        try {
            ActivityStack.finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // This kills background processes of this package only; the current process is then
            // ended by killProcess.
            activityMgr.killBackgroundProcesses(context.getPackageName());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * Returns the most recently pushed activity without removing it, or null when the stack is
     * empty.
     */
    public static Activity peekTopActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }
        return activityStack.lastElement();
    }


    public static void finishActivity(Activity activity) {
        if (activity != null) {
            // Removal matches by equals, so only the first equal entry is dropped.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishActivitiesOf(Class<?> cls) {
        try {
            // Iterator.remove lets entries be dropped during the loop; the class must match
            // exactly, so subclasses stay.
            for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
                Activity activitys = it.next();
                if (activitys.getClass().equals(cls)) {
                    it.remove();
                    if (!activitys.isFinishing())
                        activitys.finish();
                }
            }
        } catch (Exception e) {
        }
    }

    public static void finishAllActivities() {
        // All activities are finished first and the stack is cleared afterwards, because removing
        // entries inside a for-each would throw.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public static void popAndFinishActivity() {
        // Throws EmptyStackException when nothing has been pushed.
        Activity activity = activityStack.pop();
        activity.finish();
    }

    public static void finishAllActivitiesExcept(Class<?> cls) {
        try {
            for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
                Activity activitys = it.next();
                if (!activitys.getClass().equals(cls)) {
                    it.remove();
                    activitys.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
