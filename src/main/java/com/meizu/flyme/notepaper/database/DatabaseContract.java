package com.meizu.flyme.notepaper.database;

/**
 * The same tables as NoteContract, GroupColumns and AttachmentColumns, under the names the account
 * screen uses.
 */
public final class DatabaseContract {
    public static final class NoteColumns extends NoteContract {
    }

    public static final class TagUri extends GroupColumns {
    }

    public static final class AttachmentColumns
            extends com.meizu.flyme.notepaper.database.AttachmentColumns {
    }
}
