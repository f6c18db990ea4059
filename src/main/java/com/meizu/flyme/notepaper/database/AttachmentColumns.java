package com.meizu.flyme.notepaper.database;

import android.net.Uri;

/**
 * Attachments table: name, note_uuid, md5, mtime, type (0 image, 1 recording).
 */
public class AttachmentColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://" + NoteContract.AUTHORITY + "/attachments");
}
