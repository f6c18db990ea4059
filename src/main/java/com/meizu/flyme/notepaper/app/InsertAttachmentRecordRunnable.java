/*
 * Adds a provider row for an attachment file already stored under the note. The row holds the
 * name, the note uuid, the type, and the file's MD5 and last-modified time.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ContentValues;

import com.meizu.flyme.notepaper.database.AttachmentColumns;
import com.meizu.flyme.notepaper.util.FileUtil;

import java.io.File;

/**
 * 插入附件记录Runnable
 */
class InsertAttachmentRecordRunnable implements Runnable {
    final NoteEditActivity activity;
    final String fileName;
    final String noteUuid;
    final int type;

    InsertAttachmentRecordRunnable(NoteEditActivity activity, String fileName, String noteUuid,
                                   int type) {
        this.activity = activity;
        this.fileName = fileName;
        this.noteUuid = noteUuid;
        this.type = type;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("name", fileName);
        values.put("note_uuid", noteUuid);
        // The file is found from the note uuid and file name, so the MD5 and time describe the
        // copy stored for this note.
        File file = FileUtil.getAttachmentFile(activity, noteUuid, fileName);
        values.put("md5", FileUtil.getFileMd5(file.getPath()));
        // File.lastModified returns 0 when the file does not exist.
        values.put("mtime", file.lastModified());
        values.put("type", type);
        activity.getContentResolver().insert(AttachmentColumns.CONTENT_URI, values);
    }
}
