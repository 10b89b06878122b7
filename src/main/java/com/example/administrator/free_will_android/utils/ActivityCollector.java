package com.example.administrator.free_will_android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens that take part in a multi-step flow add themselves here, so the flow can close all of
 * them at once with finishAll().
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every collected activity and empties the list.
     */
    public static void finishAll() {
        List<Activity> list = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
