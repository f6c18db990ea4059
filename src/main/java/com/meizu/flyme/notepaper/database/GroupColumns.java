package com.meizu.flyme.notepaper.database;

import android.net.Uri;

/**
 * Groups (tags) table: _id, uuid, name, sort and the flags below.
 */
public class GroupColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://" + NoteContract.AUTHORITY + "/tags");

    public static final String DELETED = "deleted";
    // Set when a group changes locally; the editor calls it DIRTY, the group editor MODIFIED.
    public static final String DIRTY = "dirty";
    public static final String MODIFIED = DIRTY;
}
