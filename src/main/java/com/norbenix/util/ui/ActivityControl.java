package com.norbenix.util.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens: each screen pushes itself when it is made and pops itself when it
 * is destroyed; popAllActivityOne finishes them all, as at sign-out.
 */
public class ActivityControl {
    private static final ActivityControl instance = new ActivityControl();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityControl getScreenManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every screen on the stack and empties it. */
    public void popAllActivityOne() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
