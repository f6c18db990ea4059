/*
 * Drives deletion in two messages. What 1 shows a non-cancelable progress dialog and starts
 * DeleteNotesRunnable on a new thread. What 2, sent back by that runnable, dismisses the dialog
 * and ends the action mode.
 */
package com.meizu.flyme.notepaper.app;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.meizu.notes.R;

class DeleteHandler extends Handler {
    final NotePaperActivity activity;

    DeleteHandler(NotePaperActivity nActivity) {
        activity = nActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2: {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    // Nulled so a repeated message 2 finds no dialog to dismiss.
                    activity.progressDialog = null;
                }
                if (activity.actionMode != null) {
                    // Finishing runs onDestroyActionMode, which restores the layout and nulls
                    // actionMode.
                    activity.actionMode.finish();
                }
                break;
            }
            case 1: {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.setMessage(activity.getString(R.string.deleting));
                activity.progressDialog.show();
                new Thread(new DeleteNotesRunnable(this)).start();
                break;
            }
        }

    }
}
