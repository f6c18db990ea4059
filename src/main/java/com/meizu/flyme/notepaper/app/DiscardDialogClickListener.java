/*
 * Handles a choice in the discard dialog: only the first option (index 0) discards the activity's
 * changes, and any other index does nothing.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

/**
 * 对话框选项点击监听
 */

class DiscardDialogClickListener implements DialogInterface.OnClickListener {
    final NoteEditActivity activity;

    DiscardDialogClickListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.discardChanges();
                break;
        }
    }
}
