/*
 * Runs off the UI thread to soft-delete the checked notes. Each checked id becomes an update
 * setting DELETED and DIRTY rather than removing the row. All updates go to the resolver in one
 * applyBatch call, and then message 2 is posted back to DeleteHandler.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.log.Logger;

import java.util.ArrayList;

class DeleteNotesRunnable implements Runnable {
    final DeleteHandler handler;
    DeleteNotesRunnable(DeleteHandler deleteHandler) {
        handler = deleteHandler;
    }
    public void run() {
        if (handler.activity.recyclerView == null) {
            Logger.error("NotePaperActivity", "mRecyclerView is null!");
            return;
        }
        long[] checkedItemIds = handler.activity.recyclerView.getCheckedItemIds();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (long checkedItemId : checkedItemIds) {
            // Ids of 0 or less are skipped; checked ids {5, -1} yield one update for id 5.
            if (checkedItemId > 0L) {
                Uri uri = ContentUris.withAppendedId(NoteContract.CONTENT_URI, checkedItemId);
                ContentValues values = new ContentValues();
                values.put(NoteContract.DELETED, Boolean.valueOf(true));
                values.put(NoteContract.DIRTY, Boolean.valueOf(true));
                operations.add(ContentProviderOperation.newUpdate(uri).withValues(values).build());
            }
        }
        // With no valid ids, applyBatch is skipped but message 2 is still sent.
        if (operations.size() > 0) {
            try {
                handler.activity.getContentResolver().applyBatch("com.meizu.notes.NotePaper", operations);
            } catch (Exception e) {
                e.printStackTrace();
                // A provider failure is rethrown unchecked on this worker thread, ending run
                // before the message below.
                throw new RuntimeException("Failed to delete notepaper data", e);
            }
        }
        // Posted with a 200 ms delay before the dialog is dismissed and the mode finished.
        handler.sendEmptyMessageDelayed(2, 200L);
    }
}
