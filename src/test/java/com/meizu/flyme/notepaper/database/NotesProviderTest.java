/*
 * Exercises the notes content provider through the application's ContentResolver under
 * Robolectric. insertNote builds a note row and returns the id parsed from the inserted URI, and
 * count queries a URI and closes its cursor. The tests cover three things: a row read back through
 * NoteData's projection and parser, batch atomicity when one operation fails, and which changes
 * reach an observer of the notes URI.
 */
package com.meizu.flyme.notepaper.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.meizu.flyme.notepaper.util.NoteData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Notes, groups and attachments through the contracts and the manifest's provider, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class NotesProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * The uuid is derived from the title, the body is an empty JSON item array and modified is
     * fixed at 10. parseId throws if the returned URI has no numeric last segment.
     */
    private long insertNote(String title, long groupId, boolean encrypt) {
        ContentValues values = new ContentValues();
        values.put("uuid", title + "-uuid");
        values.put("title", title);
        values.put("note", "[]");
        values.put("modified", 10L);
        values.put(NoteContract.GROUP_ID, groupId);
        values.put(NoteContract.ENCRYPT, encrypt);
        return ContentUris.parseId(resolver.insert(NoteContract.CONTENT_URI, values));
    }

    /**
     * The finally block closes the cursor even when getCount throws.
     */
    private int count(Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void noteRowRoundTripsThroughNoteData() {
        long id = insertNote("shopping", 3, true);
        assertTrue(id > 0);
        ContentValues values = new ContentValues();
        values.put("top", 1);
        // The image column holds one image item as JSON (state 3), and NoteData exposes its name
        // as firstImage.
        values.put(NoteContract.COLUMN_IMAGE, "{\"state\":3,\"name\":\"img_1.jpg\"}");
        // Updating through the id-appended URI must touch exactly one row.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(NoteContract.CONTENT_URI, id), values, null));

        Cursor cursor = resolver.query(NoteContract.CONTENT_URI, NoteData.PROJECTION, null, null, "top DESC,modified DESC");
        assertTrue(cursor.moveToFirst());
        NoteData note = NoteData.fromCursor(cursor);
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("top")));
        cursor.close();
        assertEquals(id, note.id);
        assertEquals("shopping", note.title);
        assertEquals(3, note.groupId);
        assertTrue(note.encrypted);
        assertEquals("img_1.jpg", note.firstImage);
        // No font size is stored in the row, so the parsed note carries NoteData's default.
        assertEquals(NoteData.defaultFontSize, note.fontSize);
        // An id-appended URI reports the item MIME type, while the list URI reports the directory
        // type.
        assertEquals("vnd.android.cursor.item/vnd.notepaper.note",
                resolver.getType(ContentUris.withAppendedId(NoteContract.CONTENT_URI, id)));
        assertEquals("vnd.android.cursor.dir/vnd.notepaper.note", resolver.getType(NoteContract.NOTES_URI));
    }

    @Test
    public void aFailingBatchChangesNothing() {
        insertNote("stays", 0, false);
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newDelete(NoteContract.NOTES_URI).build());
        // The second operation targets a path the provider does not serve, so the batch throws.
        // The delete in the first operation must then be undone, leaving the one note.
        operations.add(ContentProviderOperation.newDelete(Uri.parse("content://com.meizu.notes.NotePaper/unknown")).build());
        try {
            resolver.applyBatch("com.meizu.notes.NotePaper", operations);
            fail();
        } catch (Exception expected) {
        }
        assertEquals(1, count(NoteContract.NOTES_URI));
    }

    @Test
    public void listObserversHearChangesToItems() {
        final boolean[] changed = {false};
        // notifyForDescendants is true, so a change to an item URI under CONTENT_URI also reaches
        // this observer.
        resolver.registerContentObserver(NoteContract.CONTENT_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        long id = insertNote("watched", 0, false);
        // Idling the main looper delivers any queued change notification before the flag is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(changed[0]);
        changed[0] = false;
        // id + 1 names a row that does not exist, so nothing is deleted and the provider must not
        // notify.
        resolver.delete(ContentUris.withAppendedId(NoteContract.CONTENT_URI, id + 1), null, null);
        ShadowLooper.idleMainLooper();
        assertFalse(changed[0]);
    }
}
