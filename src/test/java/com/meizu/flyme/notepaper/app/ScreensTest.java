/*
 * Exercises search, the group editor, the home-screen widget and the about screen against the
 * notes content provider. insertNote and insertGroup fill that provider through the
 * ContentResolver. insertNote stores the body as a JSON list with one plain-text item, so search
 * has to match text inside that JSON. Activities are built with Robolectric and driven through
 * their fields, such as the search edit, adapters and dialog buttons. Results that arrive later
 * are awaited by sleeping and idling the main looper in bounded loops.
 */
package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.meizu.flyme.notepaper.database.GroupColumns;
import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.notes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Search, the group editor and the home-screen widget, over the notes provider. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * The uuid is built from the title, so the untitled notes in the search tests all share one
     * uuid. The body is placed into the JSON without escaping, so callers pass quotes already
     * escaped. The method returns the row id parsed from the inserted Uri.
     */
    private long insertNote(String title, String body, long groupId, boolean encrypt, boolean deleted) {
        ContentValues values = new ContentValues();
        values.put("uuid", title + "-uuid");
        values.put("title", title);
        values.put("note", "[{\"state\":0,\"text\":\"" + body + "\"}]");
        values.put("modified", 10L);
        values.put(NoteContract.GROUP_ID, groupId);
        values.put(NoteContract.ENCRYPT, encrypt);
        values.put(NoteContract.DELETED, deleted);
        return ContentUris.parseId(resolver.insert(NoteContract.CONTENT_URI, values));
    }

    private long insertGroup(String name) {
        ContentValues values = new ContentValues();
        values.put("uuid", name + "-uuid");
        values.put("name", name);
        return ContentUris.parseId(resolver.insert(GroupColumns.CONTENT_URI, values));
    }

    /**
     * Counts the rows whose column equals the value, which is passed as a string selection
     * argument; the cursor is closed even if getCount throws.
     */
    private int count(Uri uri, String column, Object value) {
        Cursor cursor = resolver.query(uri, null, column + "=?", new String[]{String.valueOf(value)}, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void searchFindsABodyWordAndOpensTheNoteWithTheQuery() throws Exception {
        long found = insertNote("", "buy walnuts and figs", 0, false, false);
        // The deleted note also contains "walnuts", and the single result shows that search leaves
        // deleted notes out.
        insertNote("", "old walnuts", 0, false, true);
        insertNote("", "nothing here", 0, false, false);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();

        // "walnut" is only part of "walnuts", so search matches substrings.
        activity.searchEdit.setText("walnut");
        // Search results arrive after a later query, so the test polls up to 500 x 10 ms.
        for (int i = 0; i < 500 && activity.adapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(found, activity.adapter.getItemId(0));

        // openNote sends the id and the query; an editor built from that intent keeps the query in
        // its query field.
        activity.openNote(found);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(found, intent.getLongExtra("id", -1));
        assertEquals("walnut", intent.getCharSequenceExtra("query").toString());
        assertEquals("walnut", Robolectric.buildActivity(NoteEditActivity.class, intent).setup().get().query);
    }

    @Test
    public void searchWithADoubleQuoteFindsItInTitleAndBody() throws Exception {
        // The title holds a raw quote, while the body below holds the escaped form because
        // insertNote writes it straight into the JSON.
        long pipe = insertNote("5\" pipe", "", 0, false, false);
        // the body is JSON, so its quotes are stored escaped
        long paint = insertNote("", "paint it \\\"red\\\"", 0, false, false);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();

        // `5"` must match only the title, and `"red"` must match the body's escaped quotes.
        activity.searchEdit.setText("5\"");
        assertOnlyResult(activity, pipe);
        activity.searchEdit.setText("\"red\"");
        assertOnlyResult(activity, paint);
    }

    /**
     * Waits until the list is exactly this one id, because the previous query's result can still
     * be showing right after the text changes.
     */
    private static void assertOnlyResult(SearchActivity activity, long id) throws InterruptedException {
        for (int i = 0; i < 500 && (activity.adapter.getItemCount() != 1 || activity.adapter.getItemId(0) != id); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(id, activity.adapter.getItemId(0));
    }

    @Test
    public void aDuplicateGroupNameIsRefusedAndTheDialogStays() {
        insertGroup("Work");
        TagEditActivity activity = Robolectric.buildActivity(TagEditActivity.class).setup().get();
        activity.showNewTagDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();

        activity.editText.setText("Work");
        // A duplicate name keeps the dialog open, shows the error text inside inputLayout, and
        // leaves only one "Work" row.
        activity.positiveButton.performClick();
        assertTrue(dialog.isShowing());
        assertTrue(findText(activity.inputLayout, activity.getString(R.string.folder_already_exsite)).isShown());
        assertEquals(1, count(GroupColumns.CONTENT_URI, "name", "Work"));

        // A new name closes the dialog and inserts the group.
        activity.editText.setText("Home");
        activity.positiveButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, count(GroupColumns.CONTENT_URI, "name", "Home"));
    }

    @Test
    public void deletingAGroupWithItsNotesRemovesBoth() {
        long doomed = insertGroup("Trip");
        long kept = insertGroup("Work");
        insertNote("tickets", "", doomed, false, false);
        insertNote("hotel", "", doomed, false, false);
        insertNote("report", "", kept, false, false);
        TagEditActivity activity = Robolectric.buildActivity(TagEditActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Measure and layout create the RecyclerView's row views, so row 1 can be found and
        // clicked.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 800);
        // newest first: "Trip" is the second row
        activity.recyclerView.getLayoutManager().findViewByPosition(1).performClick();

        // The delete dialog gets the checked ids; its option text formatted with count 1 is the
        // "delete with notes" choice, found by that text and clicked.
        activity.showDeleteDialog(activity.recyclerView.getCheckedItemIds());
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), activity.getString(R.string.delete_some_tags_with_notes, 1)).performClick();

        // The chosen group and both of its notes are gone, while the other group and its note
        // remain.
        assertEquals(0, count(GroupColumns.CONTENT_URI, "_id", doomed));
        assertEquals(1, count(GroupColumns.CONTENT_URI, "_id", kept));
        assertEquals(0, count(NoteContract.CONTENT_URI, NoteContract.GROUP_ID, doomed));
        assertEquals(1, count(NoteContract.CONTENT_URI, NoteContract.GROUP_ID, kept));
        // the check left with its row: the group that stays is not chosen for the next delete
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.recyclerView.getCheckedItemCount());
        assertFalse(activity.deleteMenuItem.isEnabled());
    }

    /**
     * Searches depth first for a TextView whose text matches exactly; it returns the first match
     * or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theWidgetListsTheVisibleNotesAndFollowsChanges() {
        insertNote("groceries", "", 0, false, false);
        insertNote("secret", "", 0, true, false);
        insertNote("gone", "", 0, false, true);
        NotesPaperRemoteViewService service = Robolectric.buildService(NotesPaperRemoteViewService.class).create().get();
        // 7 is just a widget id for the factory's intent.
        Intent intent = new Intent().putExtra("appWidgetId", 7);
        android.widget.RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();

        // Only the plain note is listed; the encrypted note and the deleted note are left out.
        assertEquals(1, factory.getCount());
        RemoteViews row = factory.getViewAt(0);
        View view = row.apply(service, new FrameLayout(service));
        ViewGroup content = (ViewGroup) view.findViewById(R.id.content);
        // The first child of the content container holds the note title in its text view.
        assertEquals("groceries", ((TextView) content.getChildAt(0).findViewById(R.id.text)).getText().toString());

        insertNote("todo", "", 0, false, false);
        // Advancing 600 ms of main-looper time lets the factory pick up the insert before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, factory.getCount());
        // the host unbinds the idle service; its factory stays and still follows the notes
        service.onDestroy();
        insertNote("later", "", 0, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(3, factory.getCount());
        factory.onDestroy();
    }

    @Test
    public void settingsOpensAboutWhichShowsTheUpdateCheckState() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.about).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(NoteAboutActivity.class.getName(), intent.getComponent().getClassName());

        NoteAboutActivity about = Robolectric.buildActivity(NoteAboutActivity.class, intent).setup().get();
        // check_state holds the update-check texts; the first of the three about items must come
        // to show the text at index 1.
        String[] states = about.getResources().getStringArray(R.array.check_state);
        assertEquals(3, about.adapter.getItemCount());
        for (int i = 0; i < 500 && !states[1].equals(about.items.get(0).summary); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(states[1], about.items.get(0).summary);
    }
}
