package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.photoviewer.ui.SingleTapListener;

class ActionBarToggleListener
    implements SingleTapListener
{
    final NotePreviewActivity activity;

    ActionBarToggleListener(NotePreviewActivity notepreviewactivity1)
    {
        activity = notepreviewactivity1;
    }

    /**
     * Each single tap flips the action bar to the opposite of its current visibility.
     */
    public void onSingleTap()
    {
        boolean flag = activity.getSupportActionBar().isShowing();
        activity.setActionBarVisible(!flag);
    }
}
