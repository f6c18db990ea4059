/*
 * Serves the three tables of NotesDatabaseHelper through one UriMatcher. Each entry point first
 * calls match, which throws on unknown URIs. Arithmetic on the code then picks the table and its
 * notification URI. For item URIs, where and args add an _id test. Queries watch the table URI,
 * and insert, update and delete notify that URI only when rows changed, so observers of a dir URI
 * also see item changes. applyBatch runs the default per-operation dispatch inside one
 * transaction.
 */
package com.meizu.flyme.notepaper.database;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Notes, groups (tags) and attachments at com.meizu.notes.NotePaper, each as a dir and an item
 * URI. Every change is announced on the table's URI.
 */
public class NotesProvider extends ContentProvider {
    /**
     * Codes pair up per table: dir 2k+1 and item 2k+2 for table index k. A new table needs the
     * next two codes and a matching entry in both arrays.
     */
    private static final int NOTES = 1;
    private static final int NOTE_ID = 2;
    private static final int TAGS = 3;
    private static final int TAG_ID = 4;
    private static final int ATTACHMENTS = 5;
    private static final int ATTACHMENT_ID = 6;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI(NoteContract.AUTHORITY, "notes", NOTES);
        MATCHER.addURI(NoteContract.AUTHORITY, "notes/#", NOTE_ID);
        MATCHER.addURI(NoteContract.AUTHORITY, "tags", TAGS);
        MATCHER.addURI(NoteContract.AUTHORITY, "tags/#", TAG_ID);
        MATCHER.addURI(NoteContract.AUTHORITY, "attachments", ATTACHMENTS);
        MATCHER.addURI(NoteContract.AUTHORITY, "attachments/#", ATTACHMENT_ID);
    }

    private NotesDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new NotesDatabaseHelper(getContext());
        return true;
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    // Dir codes are odd and item codes even; (code - 1) / 2 picks the table.
    private static final String[] TABLES = {NotesDatabaseHelper.TABLE_NOTES,
            NotesDatabaseHelper.TABLE_TAGS, NotesDatabaseHelper.TABLE_ATTACHMENTS};
    /**
     * Must follow the same order as TABLES, since both are indexed by the same expression.
     */
    private static final Uri[] TABLE_URIS = {NoteContract.CONTENT_URI, GroupColumns.CONTENT_URI,
            AttachmentColumns.CONTENT_URI};

    private static String table(int code) {
        // Example: TAGS 3 and TAG_ID 4 both give (code-1)/2 = 1, which is "tags"; ATTACHMENT_ID 6
        // gives 2.
        return TABLES[(code - 1) / 2];
    }

    private static Uri tableUri(int code) {
        return TABLE_URIS[(code - 1) / 2];
    }

    private static boolean isItem(int code) {
        return code % 2 == 0;
    }

    /** Narrows the selection to the row of an item URI. */
    private static String where(Uri uri, int code, String selection) {
        if (!isItem(code)) {
            return selection;
        }
        // Example: notes/5 with "deleted=0" gives "_id=? AND (deleted=0)". The parentheses stop an
        // OR in the caller's selection from escaping the id test.
        return TextUtils.isEmpty(selection) ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    /** Puts the id of an item URI in front of the selection's own arguments. */
    private static String[] args(Uri uri, int code, String[] selectionArgs) {
        if (!isItem(code)) {
            return selectionArgs;
        }
        // A null array counts as zero arguments. The id goes first because "_id=?" is the first
        // placeholder. Example: notes/5 with {"1"} gives {"5","1"}.
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    /**
     * Always notifies the table URI, even for item URIs, matching the URI that query registers.
     */
    private void notifyChange(int code) {
        getContext().getContentResolver().notifyChange(tableUri(code), null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        int code = match(uri);
        Cursor cursor = helper.getReadableDatabase().query(table(code), projection,
                where(uri, code, selection), args(uri, code, selectionArgs), null, null, sortOrder);
        // Any later change to the table then tells this cursor's observers to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), tableUri(code));
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        if (code == NOTES || code == NOTE_ID) {
            // Notes use NoteContract's types; other tables build theirs, e.g. tags/3 gives
            // "vnd.android.cursor.item/vnd.notepaper.tags".
            return isItem(code) ? NoteContract.CONTENT_ITEM_TYPE : NoteContract.CONTENT_TYPE;
        }
        return (isItem(code) ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/")
                + "vnd.notepaper." + table(code);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        // Rows get their id from AUTOINCREMENT, so only dir URIs accept inserts.
        if (isItem(code)) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        long id = helper.getWritableDatabase().insert(table(code), null, values);
        // SQLiteDatabase.insert returns -1 on failure; the caller then gets null and nothing is
        // notified.
        if (id < 0) {
            return null;
        }
        notifyChange(code);
        return ContentUris.withAppendedId(tableUri(code), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = helper.getWritableDatabase().update(table(code), values,
                where(uri, code, selection), args(uri, code, selectionArgs));
        // Updates that touch no rows stay silent, so observers do not reload for nothing.
        if (count > 0) {
            notifyChange(code);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = helper.getWritableDatabase().delete(table(code),
                where(uri, code, selection), args(uri, code, selectionArgs));
        if (count > 0) {
            notifyChange(code);
        }
        return count;
    }

    /** Applies the whole batch in one transaction: all operations or none. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        // SQLiteOpenHelper returns the same database object to the insert, update and delete calls
        // made by super.applyBatch on this thread, so they join this transaction. If one throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the batch back.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }
}
