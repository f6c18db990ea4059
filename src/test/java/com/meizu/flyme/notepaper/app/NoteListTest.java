/*
 * Robolectric tests of the start flow (splash, guide) and of the main note list. Notes and groups
 * are inserted straight into the content provider. startList builds the list, and waitFor idles
 * the main looper until the adapter holds the expected count and no progress dialog is up. It then
 * lays out the RecyclerView so rows can be clicked through findViewByPosition. assertIds checks
 * order by item id.
 */
package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.meizu.flyme.notepaper.database.GroupColumns;
import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.notes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start (splash, guide) and the note list: order, group filter, opening a note, multi-select delete.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteListTest {

    @Test
    public void firstLaunchShowsGuideAndSkipReachesList() {
        // On a first launch the splash screen starts the guide.
        NoteSplashActivity splash = Robolectric.buildActivity(NoteSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // Idling lets the jump to page 2 settle before skip is clicked.
        ShadowLooper.idleMainLooper();
        guide.findViewById(R.id.skip).performClick();
        assertEquals(NotePaperActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Skipping sets first_launch to false in the default preferences, which later launches
        // read.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(guide).getBoolean("first_launch", true));

        // Later launches go straight to the list.
        splash = Robolectric.buildActivity(NoteSplashActivity.class).setup().get();
        // The start of the next activity from the splash is awaited by idling before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(NotePaperActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listShowsPinnedThenNewestAndFiltersByGroup() {
        // The pinned note (top 1) has the oldest time, 500, yet comes first; the rest follow
        // newest first (3000, then 1000).
        long old = insert("old", 0, 1000, 7);
        long pinned = insert("pinned", 1, 500, 0);
        long newest = insert("newest", 0, 3000, 0);
        NotePaperActivity activity = startList(3);
        assertIds(activity, pinned, newest, old);

        // Group 7 holds only "old", so the filtered list has one row.
        activity.selectGroup(7);
        waitFor(activity, 1);
        assertIds(activity, old);
        // Search starts in the chosen group.
        activity.findViewById(R.id.search).performClick();
        assertEquals(7, shadowOf(activity).getNextStartedActivity().getLongExtra("group_id", -1));
    }

    @Test
    public void rowOpensEditorWithItsIdAndNewNoteWithNone() {
        long id = insert("a note", 0, 1000, 0);
        NotePaperActivity activity = startList(1);
        // Tapping a row opens the editor with that note's id; the new-note button sends type -1.
        activity.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getLongExtra("id", -1));
        activity.findViewById(R.id.new_note).performClick();
        assertEquals(-1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void multiSelectDeleteSoftDeletesChosenNotes() throws Exception {
        long keep = insert("keep", 0, 1000, 0);
        long gone1 = insert("gone 1", 0, 2000, 0);
        long gone2 = insert("gone 2", 0, 3000, 0);
        final NotePaperActivity activity = startList(3);
        // Newest first puts gone2 (3000) at 0 and gone1 (2000) at 1; a long click starts the
        // selection with row 0 and a click adds row 1.
        activity.recyclerView.getLayoutManager().findViewByPosition(0).performLongClick();
        activity.recyclerView.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(2, activity.recyclerView.getCheckedItemCount());
        assertTrue(activity.deleteMenuItem.isEnabled());

        // The confirm listener is run directly with no dialog, as if the user had confirmed.
        new DeleteConfirmListener(new MultiSelectCallback(activity)).onClick(null, 0);
        waitFor(activity, 1);
        assertIds(activity, keep);
        // The rows still exist with deleted set to 1, so the delete is soft; the kept note stays
        // at 0.
        assertEquals(1, deleted(gone1));
        assertEquals(1, deleted(gone2));
        assertEquals(0, deleted(keep));
    }

    @Test
    public void encryptedGroupListsANoteEncryptedAfterItsCountWasTaken() {
        long id = insert("secret", 0, 1000, 0);
        NotePaperActivity activity = startList(1);
        NoteApplication app = (NoteApplication) activity.getApplication();
        // The cache size is read as 0 before the note's ENCRYPT flag is set through the provider.
        assertEquals(0, app.getCacheSize());
        ContentValues values = new ContentValues();
        values.put(NoteContract.ENCRYPT, 1);
        app.getContentResolver().update(ContentUris.withAppendedId(NoteContract.CONTENT_URI, id), values, null, null);
        // Group -2 must still list the note encrypted after that read.
        activity.selectGroup(-2L);
        waitFor(activity, 1);
        assertIds(activity, id);
    }

    @Test
    public void listLeavesAGroupDeletedInTheGroupEditorForAll() {
        ContentValues values = new ContentValues();
        values.put("uuid", "work");
        values.put("name", "Work");
        // Adds a group row directly; its id comes from the returned URI.
        long work = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(GroupColumns.CONTENT_URI, values));
        long report = insert("report", 0, 2000, work);
        long plan = insert("plan", 0, 3000, work);
        long loose = insert("loose", 0, 1000, 0);
        NotePaperActivity activity = startList(3);
        activity.selectGroup(work);
        waitFor(activity, 2);

        // The edit-groups listener starts the tag editor for result. There, the group is deleted,
        // and a cancelled result is delivered back.
        new EditGroupsClickListener(activity.groupAdapter).onClick(null);
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        Robolectric.buildActivity(TagEditActivity.class, edit.intent).setup().get().deleteTags(new long[]{work}, false);
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        waitFor(activity, 3);
        // Even on a cancelled result the list drops the deleted group, goes back to -1 and shows
        // all three notes, newest first.
        assertEquals(-1L, activity.currentGroupId);
        assertIds(activity, plan, report, loose);
    }

    /**
     * Inserts a note whose uuid and title are the text, with a single state-0 JSON item holding
     * it; returns the new row id.
     */
    private static long insert(String text, int top, long modified, long groupId) {
        ContentValues values = new ContentValues();
        values.put("uuid", text);
        values.put("title", text);
        values.put("note", "[{\"state\":0,\"text\":\"" + text + "\"}]");
        values.put("top", top);
        values.put("modified", modified);
        values.put(NoteContract.GROUP_ID, groupId);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(NoteContract.CONTENT_URI, values);
        return ContentUris.parseId(uri);
    }

    /**
     * Reads the DELETED column of the note row by id.
     */
    private static int deleted(long id) {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContentUris.withAppendedId(NoteContract.CONTENT_URI, id), new String[]{NoteContract.DELETED}, null, null, null);
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    private static NotePaperActivity startList(int count) {
        NotePaperActivity activity = Robolectric.buildActivity(NotePaperActivity.class).setup().get();
        waitFor(activity, count);
        return activity;
    }

    /** The loader and the delete run on worker threads: idles the main looper until the list has count rows. */
    private static void waitFor(NotePaperActivity activity, int count) {
        // Up to 200 rounds, each advancing the main looper 50 ms and then sleeping 10 ms of real
        // time. The loop stops early once the count matches and no progress dialog is left.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (activity.noteAdapter.getItemCount() == count && activity.progressDialog == null) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        // Measuring unspecified and laying out at 480x800 makes the RecyclerView create row views
        // for findViewByPosition.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 800);
        // Fails here if the count was never reached.
        assertEquals(count, activity.noteAdapter.getItemCount());
    }

    /**
     * Checks the exact row count, then each position's id in the given order.
     */
    private static void assertIds(NotePaperActivity activity, long... ids) {
        assertEquals(ids.length, activity.noteAdapter.getItemCount());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], activity.noteAdapter.getItemId(i));
        }
    }
}
