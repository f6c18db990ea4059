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

    private int count(Uri uri, String selection) {
        Cursor cursor = resolver.query(uri, null, selection, null, null);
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
        values.put(NoteContract.COLUMN_IMAGE, "{\"state\":3,\"name\":\"img_1.jpg\"}");
        assertEquals(1, resolver.update(ContentUris.withAppendedId(NoteContract.CONTENT_URI, id), values, null, null));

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
        assertEquals(NoteData.defaultFontSize, note.fontSize);
        assertEquals("vnd.android.cursor.item/vnd.notepaper.note",
                resolver.getType(ContentUris.withAppendedId(NoteContract.CONTENT_URI, id)));
        assertEquals("vnd.android.cursor.dir/vnd.notepaper.note", resolver.getType(NoteContract.NOTES_URI));
    }

    @Test
    public void softDeletedAndEncryptedNotesLeaveTheListsButStay() throws Exception {
        long kept = insertNote("kept", 0, false);
        long gone = insertNote("gone", 0, false);
        insertNote("secret", 0, true);
        // DeleteNotesRunnable's batch
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        ContentValues values = new ContentValues();
        values.put(NoteContract.DELETED, Boolean.valueOf(true));
        values.put(NoteContract.DIRTY, Boolean.valueOf(true));
        operations.add(ContentProviderOperation.newUpdate(ContentUris.withAppendedId(NoteContract.CONTENT_URI, gone)).withValues(values).build());
        resolver.applyBatch("com.meizu.notes.NotePaper", operations);

        String widget = NoteContract.COLUMN_FLAG + "<>1 and (" + NoteContract.COLUMN_STATE + "=0)";
        Cursor cursor = resolver.query(NoteContract.CONTENT_URI, NoteData.PROJECTION, widget, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(kept, cursor.getLong(0));
        cursor.close();
        assertEquals(1, count(NoteContract.NOTES_URI, NoteContract.encryptSelection(1)));
        assertEquals(1, count(NoteContract.NOTES_URI, NoteContract.DELETED + "=1 and " + NoteContract.DIRTY + "=1"));
    }

    @Test
    public void deletingGroupsWithTheirNotesIsOneBatch() throws Exception {
        ContentValues group = new ContentValues();
        group.put("uuid", "g");
        group.put("name", "work");
        group.put(GroupColumns.DIRTY, Boolean.valueOf(true));
        Uri groupUri = resolver.insert(GroupColumns.CONTENT_URI, group);
        long groupId = ContentUris.parseId(groupUri);
        insertNote("in group", groupId, false);
        insertNote("elsewhere", groupId + 1, false);
        assertEquals(1, count(GroupColumns.CONTENT_URI, GroupColumns.DELETED + "<> 1 and name='work'"));

        // TagEditActivity.deleteTags with notes
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(GroupColumns.CONTENT_URI, groupId)).build());
        operations.add(ContentProviderOperation.newDelete(NoteContract.NOTES_URI).withSelection(NoteContract.GROUP_ID + "=" + groupId, null).build());
        resolver.applyBatch("com.meizu.notes.NotePaper", operations);
        assertEquals(0, count(GroupColumns.CONTENT_URI, null));
        assertEquals(1, count(NoteContract.NOTES_URI, null));
    }

    @Test
    public void aFailingBatchChangesNothing() {
        insertNote("stays", 0, false);
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newDelete(NoteContract.NOTES_URI).build());
        operations.add(ContentProviderOperation.newDelete(Uri.parse("content://com.meizu.notes.NotePaper/unknown")).build());
        try {
            resolver.applyBatch("com.meizu.notes.NotePaper", operations);
            fail();
        } catch (Exception expected) {
        }
        assertEquals(1, count(NoteContract.NOTES_URI, null));
    }

    @Test
    public void attachmentsAreMatchedByNameAndNoteAndClearedByTheAccountScreen() {
        ContentValues values = new ContentValues();
        values.put("name", "img_1.jpg");
        values.put("note_uuid", "n1");
        values.put("md5", "a");
        values.put("type", 0);
        Uri row = resolver.insert(AttachmentColumns.CONTENT_URI, values);
        values.put("note_uuid", "n2");
        resolver.insert(AttachmentColumns.CONTENT_URI, values);
        ContentValues md5 = new ContentValues();
        md5.put("md5", "b");
        assertEquals(1, resolver.update(row, md5, null, null));
        assertEquals(1, resolver.delete(AttachmentColumns.CONTENT_URI, "name = ? and note_uuid = ?", new String[]{"img_1.jpg", "n1"}));
        assertEquals(1, count(AttachmentColumns.CONTENT_URI, "md5 = 'a'"));

        insertNote("n", 0, false);
        resolver.delete(DatabaseContract.NoteColumns.CONTENT_URI, null, null);
        resolver.delete(DatabaseContract.AttachmentColumns.CONTENT_URI, null, null);
        assertEquals(0, count(NoteContract.CONTENT_URI, null) + count(AttachmentColumns.CONTENT_URI, null));
    }

    @Test
    public void listObserversHearChangesToItems() {
        final boolean[] changed = {false};
        resolver.registerContentObserver(NoteContract.CONTENT_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        long id = insertNote("watched", 0, false);
        ShadowLooper.idleMainLooper();
        assertTrue(changed[0]);
        changed[0] = false;
        resolver.delete(ContentUris.withAppendedId(NoteContract.CONTENT_URI, id + 1), null, null);
        ShadowLooper.idleMainLooper();
        assertFalse(changed[0]);
    }
}
