/*
 * On any change to the watched system setting, it rereads the value and recreates the activity so
 * the layout is rebuilt from it.
 */
package com.meizu.flyme.notepaper.app;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

class SystemSettingObserver extends ContentObserver{
    final NotePaperActivity activity;
    SystemSettingObserver(NotePaperActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Defaults to 0 when unset; MultiSelectCallback moves the bottom bar only when this is 0.
        this.activity.systemSettingValue = Settings.System.getInt(this.activity.getContentResolver(), activity.systemSettingKey, 0);
        this.activity.recreate();
    }
}
