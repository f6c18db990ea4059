/*
 * Logs a "click_about" event under "settings" and then starts NoteAboutActivity from the settings
 * screen.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.view.View;

import com.meizu.flyme.notepaper.util.MobEventUtil;

class SettingsAboutClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsAboutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobEventUtil.recordEventWithValue("click_about", "settings", null);
        Intent intent = new Intent();
        // The intent's class is resolved against the application context, but the activity starts
        // it.
        intent.setClass(this.activity.getApplicationContext(), NoteAboutActivity.class);
        this.activity.startActivity(intent);
    }
}
