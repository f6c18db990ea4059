package com.meizu.flyme.notepaper.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off or the system dialogs closing (home, recents) lock the encrypted group again.
 */
class ScreenOffReceiver extends BroadcastReceiver {
    final NoteApplication application;

    ScreenOffReceiver(NoteApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        application.encryptUnlocked = false;
        application.setScreenReceiverEnabled(false);
    }
}
