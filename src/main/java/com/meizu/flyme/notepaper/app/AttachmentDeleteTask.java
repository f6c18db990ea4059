/*
 * Removes every name in the activity's deletedAttachments list from storage and from the
 * attachment table. For each name it deletes the file under the note's uuid folder, its thumbnail,
 * and the folder once it is empty, then deletes the matching database row.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.database.AttachmentColumns;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.FileUtil;

import java.io.File;
import java.util.Iterator;

class AttachmentDeleteTask implements Runnable {
    final NoteEditActivity activity;

    AttachmentDeleteTask(NoteEditActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Iterator iterator = this.activity.deletedAttachments.iterator();

        while(iterator.hasNext()) {
            String name = (String)iterator.next();
            Logger.info("NoteEditActivity", "delete files : " + name);
            File file = FileUtil.getAttachmentFile(this.activity, this.activity.noteData.uuid, name);
            // File deletion is skipped when the file is missing, but the database row below is
            // still deleted.
            if(file.exists()) {
                File parent = file.getParentFile();
                file.delete();
                String thumbnailName = this.activity.getThumbnailName(name);
                File thumbnail = FileUtil.getAttachmentFile(this.activity, this.activity.noteData.uuid, thumbnailName);
                if(thumbnail.exists()) {
                    thumbnail.delete();
                }

                // Remove the folder once it holds no more files
                String[] remaining = parent.list();
                if(remaining == null || remaining.length == 0) {
                    parent.delete();
                }
            }

            // The row is matched on both the attachment name and the note uuid, so same-named
            // files of other notes are untouched.
            String selection = "name = ? and " + "note_uuid" + " = ?";
            String[] selectionArgs = new String[]{String.valueOf(name), String.valueOf(this.activity.noteData.uuid)};
            this.activity.getContentResolver().delete(AttachmentColumns.CONTENT_URI, selection, selectionArgs);
        }

    }
}
