/*
 * Flips the preview activity's action bar on each single tap: it reads whether the support action
 * bar is showing and asks the activity to set the opposite.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.photoviewer.ui.SingleTapListener;

class ActionBarToggleListener
    implements SingleTapListener
{
    final NotePreviewActivity activity;

    ActionBarToggleListener(NotePreviewActivity activity)
    {
        this.activity = activity;
    }

    public void onSingleTap()
    {
        boolean showing = activity.getSupportActionBar().isShowing();
        activity.setActionBarVisible(!showing);
    }
}
