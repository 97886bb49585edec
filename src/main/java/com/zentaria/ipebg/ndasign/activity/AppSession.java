/*
 * Keeps a shared static stack of open activities, which screens add themselves to with
 * pushActivity. The stack can then finish screens one at a time, by class, all at once, or on
 * logout. The stack is created lazily by pushActivity, so pushActivity must run before
 * finishActivityOfClass, finishAllActivities, exitApp or finishCurrentActivity, which read it
 * without a null check. finishActivityInstance removes an entry from the stack before finishing
 * it, and falls back to finishing the top entry when the given one is null or already finishing.
 */
package com.zentaria.ipebg.ndasign.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zentaria.ipebg.ndasign.mvp.activity.LogonActivity;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * App的Session
 * <p>1.管理Activity的开启和关闭
 */
public class AppSession {

    /**
     * Activity栈
     */
    private static Stack<Activity> activities;

    /**
     * AppSession实例
     */
    private static AppSession instance;

    private AppSession() {
        super();
    }

    /**
     * The single instance is created on the first call. The stack is static, so every caller
     * shares it no matter which instance they hold.
     */
    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /**
     * 添加到Activity栈中
     */
    public void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }

    /**
     * 结束第一个指定类名的Activity
     */
    public void finishActivityOfClass(Class<?> clazz) {
        // Matching is by simple name only, so same-named classes in different packages also match;
        // iteration starts at the oldest entry. The break is needed because finishActivityInstance
        // removes from the list being iterated, and advancing the iterator afterwards would throw
        // ConcurrentModificationException.
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(clazz.getSimpleName())) {
                finishActivityInstance(activity);
                break;
            }
        }


    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        int total = activities.size();
        Log.i("ddddd", "total is " + total);
        // This walks from the top down so that removals made while finishing do not shift the
        // indices still to visit. An activity that is already finishing is skipped, since
        // finishActivityInstance would finish the next one down in its place.
        for (int i = total - 1; i >= 0; i--) {

            Activity activity = activities.get(i);
            if (activity != null && !activity.isFinishing()) {
                finishActivityInstance(activity);
                Log.i("ddddd", i + activity.getLocalClassName() + "is killed");
            } else {
                Log.i("ddddd", i + "is null or finishing");
            }

        }

        // Clearing drops any entries the loop skipped, such as null entries or activities that
        // were already finishing, so the stack ends empty.
        activities.clear();
    }

    /**
     * 获取指定的Activity
     */
    public Activity getActivity(Class<?> cls) {

        if (activities != null) {
            for (Activity activity : activities) {
                // Unlike finishActivityOfClass, this needs the exact class, so a subclass does not
                // match. It returns the oldest match, or null when nothing matches or nothing was
                // ever pushed.
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {

        // finish is called directly, without removing entries during the loop, so the indices stay
        // valid. The finally block empties the stack even if a finish call throws.
        try {
            int total = activities.size();
            Log.i("ddddd", "total is " + total);
            for (int i = total - 1; i >= 0; i--) {

                Activity activity = activities.get(i);
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {

            System.out.println("exit APP Exception");
        } finally {
            activities.clear();
        }
    }


    /**
     * Clears the stored login and replaces every screen with the login screen.
     */
    public void logout() {
        // With nothing on the stack there is no Context to clear preferences or start the login
        // screen from, so it does nothing.
        if (activities == null || activities.isEmpty()) {
            return;
        }
        Activity top = activities.lastElement();
        SpUtils.getInstance(top).clearPreservingLastLogin(top);
        Intent intent = new Intent(top, LogonActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the login screen as the only activity of a
        // fresh task. The login screen is started before exitApp, because exitApp finishes the top
        // activity used as the Context here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        top.startActivity(intent);
        exitApp();
    }

    /**
     * 结束当前的Activity
     */
    public void finishCurrentActivity() {
        try {
            // lastElement throws NoSuchElementException when the stack is empty; that case is only
            // logged.
            Activity activity = activities.lastElement();
            finishActivityInstance(activity);
        } catch (NoSuchElementException e) {
            Log.e("error", "finishActivity:NoSuchElementException: " + e.getMessage());
        }
    }

    /**
     * 从栈中移除指定的Activity并结束它
     * <p>若该Activity为空或已在结束中，则改为结束栈顶的Activity
     */
    private void finishActivityInstance(Activity activity) {
        // Removing first means the fallback finishCurrentActivity sees the entry below. For
        // example, with stack [A, B] and B already finishing, B is removed and A is finished.
        activities.remove(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        } else {
            finishCurrentActivity();
        }
    }


}
