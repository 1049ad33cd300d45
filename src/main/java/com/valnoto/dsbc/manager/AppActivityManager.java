/*
 * A single list for the whole process that holds strong references to added activities until
 * finishActivity takes them out, so an activity added and never finished through here stays
 * referenced.
 */
package com.valnoto.dsbc.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's activities so they can be finished from static code.
 */
public class AppActivityManager {
    private static final AppActivityManager INSTANCE = new AppActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    /**
     * The activity is finished even if it was never added; in that case remove just returns false.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }
}
