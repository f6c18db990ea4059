/*
 * Runs loadGroups on the shared list, then posts ApplyListRunnable to the UI thread, so the
 * adapter reads the list only after loading.
 */
package com.meizu.flyme.notepaper.app;

import java.util.ArrayList;

class RefreshListRunnable implements Runnable{
    final NotePaperActivity activity;
    final ArrayList list;
    RefreshListRunnable(NotePaperActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        this.activity.loadGroups(this.list);
        this.activity.runOnUiThread(new ApplyListRunnable(this));
    }
}
