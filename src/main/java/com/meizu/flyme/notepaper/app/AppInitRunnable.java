package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.accountsync.sync.account.AccountUtils;

/**
 * Start-up work off the main thread: the encrypted group is on (activeState 1) when an account is
 * signed in, since its password is what opens the group.
 */
class AppInitRunnable implements Runnable {
    final NoteApplication application;

    AppInitRunnable(NoteApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        NoteApplication.activeState = AccountUtils.getAccount(application) != null ? 1 : 0;
    }
}
