package com.meizu.flyme.notepaper.database;

import android.net.Uri;

/**
 * Notes table of the provider at com.meizu.notes.NotePaper. Columns named only by literal in the
 * code (_id, uuid, title, note, create_time, modified, paper, top) are not repeated here.
 */
public class NoteContract {
    public static final String AUTHORITY = "com.meizu.notes.NotePaper";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/notes");
    public static final Uri NOTES_URI = CONTENT_URI;

    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.notepaper.note";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.notepaper.note";

    public static final String COLOR = "color";
    public static final String FONT_SIZE = "font_size";
    public static final String SUMMARY = "summary";
    public static final String CATEGORY = "category";
    public static final String LOCKED = "locked";
    public static final String SYNCTIME = "sync_time";
    public static final String REMIDTIME = "remind_time";
    public static final String STATUS = "status";
    public static final String LAYER = "layer";
    public static final String DELETED = "deleted";
    public static final String DIRTY = "dirty";
    public static final String ENCRYPT = "encrypt";
    public static final String GROUP_ID = "group_id";
    // The widget lists notes with FLAG<>1 and STATE=0: not encrypted and not deleted.
    public static final String COLUMN_FLAG = ENCRYPT;
    public static final String COLUMN_STATE = DELETED;
    // Non-empty when the note holds a recording / an image (the first one, as an image item).
    public static final String COLUMN_RECORD = "first_record";
    public static final String COLUMN_IMAGE = "first_image";

    /**
     * Selection of the encrypted group: encrypted notes that are not deleted. Callers pass the
     * number of encrypted notes and call this only when it is positive.
     */
    public static String encryptSelection(long count) {
        return "(" + ENCRYPT + "=1) and (" + DELETED + "=0)";
    }
}
