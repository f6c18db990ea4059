/*
 * Removes one attachment of a note. When undo is off it deletes the file on disk. In every case it
 * then deletes the matching provider row, selected by file name and note uuid.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.database.AttachmentColumns;
import com.meizu.flyme.notepaper.util.FileUtil;

import java.io.File;

/**
 * 删除附件Runnable
 */
class DeleteAttachmentRunnable implements Runnable {
    final NoteEditActivity activity;
    final String noteUuid;
    final String fileName;

    DeleteAttachmentRunnable(NoteEditActivity activity, String noteUuid, String fileName) {
        this.activity = activity;
        this.noteUuid = noteUuid;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // With undo enabled only the database row is removed, and the file stays on disk.
        if (!activity.undoEnabled) {
            File file = FileUtil.getAttachmentFile(activity, noteUuid, fileName);
            // 删除文件，所在目录为空时一并删除
            if (file.exists()) {
                File parent = file.getParentFile();
                file.delete();
                // File.list returns null when the directory cannot be read; both null and an empty
                // array lead to the directory being deleted.
                String[] list = parent.list();
                if (list == null || list.length == 0) {
                    parent.delete();
                }
            }
        }
        // The bind arguments follow the placeholder order, so the name comes first and the note
        // uuid second.
        String where = "name = ? and note_uuid = ?";
        activity.getContentResolver().delete(AttachmentColumns.CONTENT_URI, where,
                new String[]{fileName, noteUuid});
    }
}
