/*
 * Acts on the delete dialog's choice. Index 0 is the delete entry that MultiSelectCallback builds
 * first, and it sends message 1 to the activity handler to start deletion. Any other index, such
 * as cancel, does nothing.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MultiSelectCallback callback;

    DeleteConfirmListener(MultiSelectCallback callback) {
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                callback.activity.handler.sendEmptyMessage(1);
                break;
            }
            default:
                break;
        }
    }
}
