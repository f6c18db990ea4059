/*
 * Drives NoteEditActivity and NoteTranslucentEditActivity under Robolectric and checks what
 * reaches the note content provider. newNote opens an empty editor with type -1; open reloads a
 * saved row by id with type -5 and waits until its rows appear. text, check and storedContent read
 * a row's text field, its check view, or one stored column of the current note. The rows of
 * contentLayout hold the note's lines. Tests type into them, press enter or delete through
 * onEnterKey and onDelKey, click toolbar buttons, and save by pressing back.
 */
package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meizu.flyme.notepaper.database.GroupColumns;
import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.widget.CheckImageView;
import com.meizu.flyme.notepaper.widget.NoteEditText;
import com.meizu.flyme.notepaper.widget.NoteSpan;
import com.meizu.notes.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The editor's jobs: write and reopen a note, undo/redo, move to a new group, poem paper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoteApplication.class)
public class NoteEditActivityTest {

    private static NoteEditActivity newNote() {
        NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class,
                new Intent().putExtra("type", -1)).setup().get();
        // Idling once runs the work the editor posted during setup, before any test starts typing.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens a saved note; the note loads on a worker thread and is shown by message 2. */
    private static NoteEditActivity open(long id) throws InterruptedException {
        NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class,
                new Intent().putExtra("type", -5).putExtra("id", id)).setup().get();
        // Polls up to 200 times, sleeping 10 ms of real time, until the loaded note has at least
        // one row; a final idle then flushes anything posted along with it.
        for (int i = 0; i < 200 && activity.contentLayout.getChildCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static NoteEditText text(NoteEditActivity activity, int index) {
        // Each row has its own text and check views, so lookups go through the row at that index.
        return (NoteEditText) activity.contentLayout.getChildAt(index).findViewById(R.id.text);
    }

    private static CheckImageView check(NoteEditActivity activity, int index) {
        return (CheckImageView) activity.contentLayout.getChildAt(index).findViewById(R.id.check);
    }

    private static String storedContent(NoteEditActivity activity, String column) {
        // The query reads the row with the editor's own note id, so the note must already have
        // been saved.
        Cursor cursor = activity.getContentResolver().query(
                ContentUris.withAppendedId(NoteContract.CONTENT_URI, activity.noteData.id),
                new String[]{column}, null, null, null);
        try {
            // Fails the test when that row does not exist; the finally block closes the cursor
            // either way.
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void newCheckListNoteReopensTheSame() throws Exception {
        NoteEditActivity activity = newNote();
        activity.titleEdit.setText("Shopping");
        NoteEditText first = text(activity, 0);
        first.requestFocus();
        first.setText("milk");
        // Turns the note into a check list; the cursor then moves to 4, the end of milk, so enter
        // starts an empty second line.
        activity.onToolbarItemClick(R.id.toolbar_list);
        first.setSelection(4);
        assertTrue(activity.onEnterKey());
        text(activity, 1).setText("bread");
        // Only the first line's check is clicked; after reopening, that line must report image
        // type 2 with strike-through, while the untouched second line reports 1.
        check(activity, 0).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Reopening reads the saved row, so the title, both lines and both check states must
        // survive the round trip.
        NoteEditActivity reopened = open(activity.noteData.id);
        assertEquals("Shopping", reopened.titleEdit.getText().toString());
        assertEquals(2, reopened.contentLayout.getChildCount());
        assertEquals("milk", text(reopened, 0).getText().toString());
        assertEquals(2, check(reopened, 0).getImageType());
        assertTrue((text(reopened, 0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("bread", text(reopened, 1).getText().toString());
        assertEquals(1, check(reopened, 1).getImageType());
    }

    @Test
    public void undoThenRedoAnEdit() {
        NoteEditActivity activity = newNote();
        NoteEditText edit = text(activity, 0);
        edit.requestFocus();
        edit.getText().append("hello");
        // Two separate appends are two undo steps, so one undo removes only " world".
        edit.getText().append(" world");
        assertTrue(activity.undoButton.isEnabled());
        assertFalse(activity.redoButton.isEnabled());

        activity.findViewById(R.id.toolbar_undo).performClick();
        assertEquals("hello", edit.getText().toString());
        assertTrue(activity.redoButton.isEnabled());

        activity.findViewById(R.id.toolbar_redo).performClick();
        assertEquals("hello world", edit.getText().toString());
        // Once the only undone step has been redone, there is nothing left to redo.
        assertFalse(activity.redoButton.isEnabled());
    }

    @Test
    public void noteMovesToANewGroup() {
        NoteEditActivity activity = newNote();
        activity.titleEdit.setText("Plan");
        // The last group entry has tag id -3; selecting it through the listener, as the spinner
        // would, opens the name dialog read below.
        int add = activity.groups.size() - 1;
        assertEquals(-3L, activity.groups.get(add).tagId);
        activity.groupSelectListener.onItemSelected(activity.groupSpinner, null, add, add);
        activity.groupNameEdit.setText("Work");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must close the dialog; back then saves the note with the new group's
        // id.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();

        // The stored group id column comes back as text; it is parsed and looked up in the group
        // table.
        long groupId = Long.parseLong(storedContent(activity, NoteContract.GROUP_ID));
        Cursor group = activity.getContentResolver().query(
                ContentUris.withAppendedId(GroupColumns.CONTENT_URI, groupId),
                new String[]{"name"}, null, null, null);
        assertTrue(group.moveToFirst());
        assertEquals("Work", group.getString(0));
        group.close();
    }

    @Test
    public void newGroupNameIsCutToTheFieldWidth() {
        NoteEditActivity activity = newNote();
        int add = activity.groups.size() - 1;
        activity.groupSelectListener.onItemSelected(activity.groupSpinner, null, add, add);
        EditText edit = activity.groupNameEdit;
        // Three hundred W characters, made by replacing the zeros of a fresh char array, are far
        // wider than the field.
        edit.setText(new String(new char[300]).replace('\0', 'W'));
        // The limit is the group_name_width dimension minus left and right padding; the text must
        // be cut to fit it without becoming empty.
        int max = activity.getResources().getDimensionPixelSize(R.dimen.group_name_width)
                - edit.getPaddingLeft() - edit.getPaddingRight();
        assertTrue(edit.length() > 0);
        assertTrue(edit.getPaint().measureText(edit.getText().toString()) <= max);
    }

    @Test
    public void poemPaperDrawsSeparatorsAndSavesThemFiltered() throws Exception {
        NoteEditActivity activity = newNote();
        activity.titleEdit.setText("Trip");
        activity.findViewById(R.id.toolbar_paper).performClick();
        // The paper button must start TemplateStoreActivity for a result; template 1 is handed
        // back as if it had been chosen there.
        ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TemplateStoreActivity.class.getName(), store.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(store.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("template", 1));
        NoteEditText edit = text(activity, 0);
        edit.requestFocus();
        edit.setText("line one");
        edit.setSelection(edit.length());
        // With this paper, enter at the end of line one adds a line holding the U+2666 separator
        // and one NoteSpan; the appended text then follows it.
        assertTrue(activity.onEnterKey());
        Editable text = edit.getText();
        text.append("\nline two");
        assertEquals("line one\n\u2666\nline two", text.toString());
        assertEquals(1, text.getSpans(0, text.length(), NoteSpan.class).length);
        activity.onBackPressed();

        assertEquals("Trip", storedContent(activity, "title"));
        JSONArray saved = new JSONArray(storedContent(activity, "note"));
        // The stored text keeps the line breaks but drops the separator character, giving line
        // one, an empty line, then line two.
        assertEquals("line one\n\nline two", saved.getJSONObject(0).getString("text"));
        NoteEditActivity reopened = open(activity.noteData.id);
        Editable shown = text(reopened, 0).getText();
        // Reopening must put back both the separator and its single span.
        assertEquals("line one\n\u2666\nline two", shown.toString());
        assertEquals(1, shown.getSpans(0, shown.length(), NoteSpan.class).length);
    }

    /** A check list of the lines "one" and "two". */
    private static NoteEditActivity checkListOneTwo() {
        NoteEditActivity activity = newNote();
        NoteEditText first = text(activity, 0);
        first.requestFocus();
        first.setText("one");
        activity.onToolbarItemClick(R.id.toolbar_list);
        // 3 is the end of one, so enter adds the empty second line that then receives two.
        first.setSelection(3);
        activity.onEnterKey();
        text(activity, 1).setText("two");
        return activity;
    }

    @Test
    public void aCheckListLineIsDraggedByItsHandleStraightDown() {
        NoteEditActivity activity = checkListOneTwo();
        // Idling lets the rows lay out, so the handle has a real window position and size.
        ShadowLooper.idleMainLooper();
        View handle = activity.contentLayout.getChildAt(0).findViewById(R.id.drag);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // Events go to the decor view, starting at the handle's centre and moving straight down 10
        // px at a time to 50 px, x unchanged and event times 10 ms apart.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x, y + i * 10, 0));
        }
        // The first row must now be the row being dragged.
        assertEquals(activity.contentLayout.getChildAt(0), activity.draggingItem);
    }

    @Test
    public void deletedLineComesBackOnUndo() {
        NoteEditActivity activity = checkListOneTwo();
        // Checking the line first lets the undo be tested for restoring its check state, image
        // type 2, as well as its text.
        check(activity, 0).performClick();

        activity.contentLayout.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(1, activity.contentLayout.getChildCount());
        assertEquals("two", text(activity, 0).getText().toString());
        activity.findViewById(R.id.toolbar_undo).performClick();
        assertEquals(2, activity.contentLayout.getChildCount());
        assertEquals("one", text(activity, 0).getText().toString());
        assertEquals(2, check(activity, 0).getImageType());
    }

    @Test
    public void undoAfterALineIsSplitKeepsTheLines() {
        NoteEditActivity activity = checkListOneTwo();
        NoteEditText first = text(activity, 0);
        first.requestFocus();
        first.setSelection(3);
        // Enter at the end of one inserts a third, empty row between one and two.
        activity.onEnterKey();

        // Undo straight after the split must keep all three rows, with two still last.
        activity.findViewById(R.id.toolbar_undo).performClick();
        assertEquals(3, activity.contentLayout.getChildCount());
        assertEquals("two", text(activity, 2).getText().toString());
    }

    @Test
    public void deleteAtLineStartDropsTheBoxThenJoinsLines() {
        NoteEditActivity activity = newNote();
        NoteEditText first = text(activity, 0);
        first.requestFocus();
        first.setText("ab");
        activity.onToolbarItemClick(R.id.toolbar_list);
        // Splitting ab at 1 leaves a in the first row and b in a new second row.
        first.setSelection(1);
        activity.onEnterKey();
        assertEquals("a", first.getText().toString());
        NoteEditText second = text(activity, 1);
        assertEquals("b", second.getText().toString());
        second.setSelection(0);

        // At the start of a line, the first delete only sets the row's check image type to 0; the
        // second joins b onto a and removes the row.
        assertTrue(activity.onDelKey());
        assertEquals(0, check(activity, 1).getImageType());
        assertTrue(activity.onDelKey());
        assertEquals(1, activity.contentLayout.getChildCount());
        assertEquals("ab", first.getText().toString());
    }

    @Test
    public void quickEditSavesANewNote() {
        ActivityController<NoteTranslucentEditActivity> controller =
                Robolectric.buildActivity(NoteTranslucentEditActivity.class).setup();
        NoteTranslucentEditActivity activity = controller.get();
        activity.editText.setText("call back");
        // Back and then pause come first, and only then is the table read; some row's note column
        // must contain the typed text.
        activity.onBackPressed();
        controller.pause();

        Cursor cursor = activity.getContentResolver().query(NoteContract.CONTENT_URI,
                new String[]{"note"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertTrue(cursor.getString(0).contains("call back"));
        cursor.close();
    }
}
