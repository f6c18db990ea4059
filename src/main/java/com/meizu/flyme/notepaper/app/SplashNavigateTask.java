/*
 * Leaves the splash screen. It starts NotePaperActivity, applies the custom open animation on API
 * 20 and newer, then finishes the splash so that back does not return to it.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.os.Build;

import com.meizu.notes.R;

class SplashNavigateTask
    implements Runnable
{
    final NoteSplashActivity activity;

    SplashNavigateTask(NoteSplashActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        Intent intent = new Intent(activity, NotePaperActivity.class);
        activity.startActivity(intent);
        // The transition override must follow startActivity to apply to this launch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
            activity.overridePendingTransition(R.anim.note_new_open_enter, R.anim.note_new_open_exit);
        activity.finish();
    }
}
