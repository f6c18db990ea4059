/*
 * Updates an existing attachment row, addressed by its uri, with the file's current MD5 and
 * last-modified time; no other column is put in the values.
 */
package com.meizu.flyme.notepaper.app;

import android.content.ContentValues;
import android.net.Uri;

import com.meizu.flyme.notepaper.util.FileUtil;

import java.io.File;

/**
 * 更新附件记录Runnable
 */
class UpdateAttachmentRecordRunnable implements Runnable{
    final NoteEditActivity activity;
    final String noteUuid;
    final String fileName;
    final Uri uri;

    UpdateAttachmentRecordRunnable(NoteEditActivity activity, String noteUuid, String fileName,
                                   Uri uri) {
        this.activity = activity;
        this.noteUuid = noteUuid;
        this.fileName = fileName;
        this.uri = uri;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        // The file is resolved from the note uuid and file name, while the row is chosen by uri
        // alone, so both must refer to the same attachment.
        File file = FileUtil.getAttachmentFile(activity, noteUuid, fileName);
        values.put("md5", FileUtil.getFileMd5(file.getPath()));
        values.put("mtime", file.lastModified());
        activity.getContentResolver().update(uri, values, null, null);
    }
}
