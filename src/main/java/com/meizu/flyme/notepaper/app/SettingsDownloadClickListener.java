/*
 * Logs a "click_downloader" event under "settings" and then starts DownloadManagerActivity from
 * the settings screen.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.view.View;

import com.meizu.flyme.notepaper.util.MobEventUtil;

class SettingsDownloadClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsDownloadClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobEventUtil.recordEventWithValue("click_downloader", "settings", null);
        Intent intent = new Intent();
        // The intent's class is resolved against the application context, but the activity starts
        // it.
        intent.setClass(this.activity.getApplicationContext(), DownloadManagerActivity.class);
        this.activity.startActivity(intent);
    }
}
