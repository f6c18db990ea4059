/*
 * Adds each activity to a public list when it is created and removes it when it is destroyed, once
 * registered as the application's lifecycle callbacks; the other callbacks do nothing.
 */
package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Keeps the activities of the process that are created and not yet destroyed.
 */
class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    final NoteApplication application;
    /**
     * Kept in creation order; a recreated activity, for example after rotation, is removed as the
     * old instance and added again as the new one.
     */
    public ArrayList<Activity> activities = new ArrayList<>();

    ActivityTracker(NoteApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
