/*
 * Records a settings click, schedules the drawer to close after 200 ms and starts SettingsActivity
 * without awaiting a result, unlike the group editor.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.view.View;

import com.meizu.flyme.notepaper.util.MobEventUtil;

class SettingsClickListener implements View.OnClickListener {
    final NotePaperActivity activity;

    SettingsClickListener(NotePaperActivity nActivity) {
        activity = nActivity;
    }

    public void onClick(View view) {
        MobEventUtil.recordEventWithValue("click_settings", "note_list", (String) null);
        activity.closeDrawerDelayed(200L);
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(intent);
    }
}
