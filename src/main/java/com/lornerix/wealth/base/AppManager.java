/*
 * Keeps a process-wide list of live activities, which callers add and remove, so screens can be
 * looked up or finished by exact class. The finishing methods iterate over a copy because they
 * remove entries inside the loop; finishAllActivity() finishes everything and empties the list,
 * and ExitApplication builds on it. The static Stack has no locking of its own beyond Stack's
 * per-call synchronization.
 */
package com.lornerix.wealth.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */

public class AppManager {

    /**
     * Static, so it holds strong references to added activities until they are removed; iteration
     * runs from the oldest added.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    /** 添加 Activity 到栈 */
    public static void addActivity(Activity activity) {
        // Duplicates are not checked: adding the same activity twice stores it twice.
        activityStack.add(activity);
    }

    /** 从栈中移除 Activity */
    public static void removeActivity(Activity activity) {
        // Removes only the first occurrence; an activity that is absent is ignored.
        activityStack.remove(activity);
    }

    /** 取栈中指定类的 Activity，没有时返回 null */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Class equality is exact, so a subclass of cls does not match; with several matches,
            // the oldest added is returned.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** 结束指定类的所有 Activity */
    public static void finishActivity(Class<?> cls) {
        // Iterating a copy avoids ConcurrentModificationException from the removals inside the
        // loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** 结束所有 Activity */
    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared after the loop, so every entry is dropped, including null ones that were
        // skipped.
        activityStack.clear();
    }

    /** 结束除指定类以外的所有 Activity */
    public static void finishAllActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Entries of class keep stay both in the list and on screen.
            if (activity != null && !activity.getClass().equals(keep)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束所有 Activity；isBackground 为 false 时再结束进程
     */
    public static void ExitApplication(boolean isBackground) {
        finishAllActivity();
        // With isBackground true the activities close, but the process and its static state,
        // including this now empty list, remain.
        if (!isBackground) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
