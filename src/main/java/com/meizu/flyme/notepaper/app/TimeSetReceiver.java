/*
 * Rewrites the note's time label when the system clock is changed, so the shown time is
 * reformatted for the new setting.
 */
package com.meizu.flyme.notepaper.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.notes.R;

/**
 * 时间设置广播接收
 */

class TimeSetReceiver extends BroadcastReceiver {
    final NoteEditActivity activity;

    TimeSetReceiver(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only ACTION_TIME_CHANGED is handled; any other action delivered to this receiver is
        // ignored.
        if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            String createTime = activity.getResources().getString(R.string.create_time)
                    + " " + FileUtil.formatTime(activity, activity.noteData.createTime);
            String modifyTime = activity.getResources().getString(R.string.last_modified)
                    + " " + FileUtil.formatTime(activity, activity.noteData.modifyTime);
            // Display states -1 to -4 show the creation time and -5 shows the last-modified time;
            // any other state leaves the label as it is.
            switch (activity.displayState) {
                case -4:
                case -3:
                case -2:
                case -1:
                    activity.timeText.setText(createTime);
                    break;
                case -5:
                    activity.timeText.setText(modifyTime);
                    break;
            }
        }
    }
}
