package com.sytator.common.commonutils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity: BaseActivity adds each screen when created and removes it when destroyed.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Recreates every open screen except current, e.g. so they show a new language.
     */
    public void recreateAllOtherActivity(Activity current) {
        // A copy, because a recreated screen removes and adds itself.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != current) {
                activity.recreate();
            }
        }
    }
}
