/*
 * Closes every open drawer of the activity's DrawerLayout when run, so the close can be posted for
 * later.
 */
package com.meizu.flyme.notepaper.app;

class CloseDrawerRunnable implements Runnable{
    final NotePaperActivity activity;
    CloseDrawerRunnable(NotePaperActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.drawerLayout.closeDrawers();
    }
}
