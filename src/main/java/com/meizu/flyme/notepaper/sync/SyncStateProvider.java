/*
 * Content provider for sync state rows that turns "syncstate" and "syncstate/#" URIs into calls on
 * a SyncStateStore against a database from the subclass's open helper. Subclasses supply the
 * authority and the helper. The store and helper are created in onCreate, so each data method
 * depends on onCreate having run first. Query and delete add the id from an item URI to the
 * selection, while insert and update pass the caller's values and selection straight to the store.
 */
package com.meizu.flyme.notepaper.sync;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

/**
 * A ContentProvider that exposes sync state rows.
 */
public abstract class SyncStateProvider extends ContentProvider {
    private static final String TAG = SyncStateProvider.class.getSimpleName();
    /**
     * Set by a field initializer, so the subclass's getAuthority runs before the subclass's own
     * fields and constructor body are set up and must not depend on them.
     */
    public final String authority = getAuthority();

    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper dbHelper;
    private SyncStateStore store;

    private static final int SYNCSTATES = 1;
    private static final int SYNCSTATES_ID = 2;

    protected abstract SQLiteOpenHelper createOpenHelper(Context context);
    protected abstract String getAuthority();

    /**
     * The URI patterns are registered here because authority is already assigned by the time the
     * constructor body runs.
     */
    public SyncStateProvider() {
        uriMatcher.addURI(authority, "syncstate", SYNCSTATES);
        uriMatcher.addURI(authority, "syncstate/#", SYNCSTATES_ID);
    }

    @Override
    public boolean onCreate() {
        // The store and helper exist only after this point; until then getStore returns null and
        // every data method would hit a null helper.
        this.store = new SyncStateStore();
        dbHelper = createOpenHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Unmatched URIs throw rather than returning null.
        switch (uriMatcher.match(uri)) {
            case SYNCSTATES:
                return "vnd.android.cursor.dir/syncstates";

            case SYNCSTATES_ID:
                return "vnd.android.cursor.item/syncstate";

            default:
                throw new IllegalArgumentException("Unknown SYNC URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor result = null;
        switch (uriMatcher.match(uri)) {
            case SYNCSTATES:
                result = store.query(db, projection, selection, selectionArgs, sortOrder);
                break;

            case SYNCSTATES_ID:
                // Joins the URI's id to any extra selection; for ".../syncstate/5" and selection
                // "a=1" this gives "_id=5  AND (a=1)", and selectionArgs are passed on unchanged.
                String selectionWithId = BaseColumns._ID + "=" + ContentUris.parseId(uri) + " "
                        + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
                result = store.query(db, projection, selectionWithId, selectionArgs, sortOrder);
                break;

            default:
                throw new IllegalArgumentException("Unknown SYNC URI " + uri);
        }
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        Uri insertedUri = null;
        long result = store.insert(db, values);
        if (result >= 0) {
            insertedUri = ContentUris.withAppendedId(uri, result);
        }
        return insertedUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 0;
        switch (uriMatcher.match(uri)) {
            case SYNCSTATES:
                result = store.delete(db, selection, selectionArgs);
                break;

            case SYNCSTATES_ID:
                // Builds the same id-plus-selection clause as query, so a delete on an item URI
                // affects at most that row within the extra selection.
                String selectionWithId = BaseColumns._ID + "=" +
                        ContentUris.parseId(uri) + " " +
                        (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
                result = store.delete(db, selectionWithId, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown SYNC URI " + uri);
        }

        return result;
    }

    @Override
    public int update(Uri uri,
            ContentValues values,
            String selection,
            String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = store.update(db, values, selection, selectionArgs);
        return result;
    }

    /**
     * Gives callers direct access to the store; it is null before onCreate.
     */
    public SyncStateStore getStore() {
        return this.store;
    }
}
