/*
 * Reacts only to the drawer opening. It finishes any active multi-select mode and records a
 * page-view event; the close, slide and state callbacks do nothing.
 */
package com.meizu.flyme.notepaper.app;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.meizu.flyme.notepaper.util.MobEventUtil;

class NoteDrawerListener implements DrawerLayout.DrawerListener {
    final NotePaperActivity activity;
    NoteDrawerListener(NotePaperActivity activity){
        this.activity = activity;
    }

    public void onDrawerClosed(View drawerView) {
    }

    public void onDrawerOpened(View drawerView) {
        if (this.activity.actionMode != null) {
            this.activity.actionMode.finish();
        }
        MobEventUtil.recordEventWithValue("PV_group", "note_list", (String) null);
    }

    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    public void onDrawerStateChanged(int newState) {
    }
}
