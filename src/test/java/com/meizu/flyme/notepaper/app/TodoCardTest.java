package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;

import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.notes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TodoCardTest {

    @Test
    public void quickTodoCardSavesANoteOnDone() {
        TodoEditSimpleActivity card = Robolectric.buildActivity(TodoEditSimpleActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text)).setText("buy milk\ncall home");
        // After done is clicked, idling runs the posted work before the checks.
        dialog.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(card.isFinishing());
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(NoteContract.CONTENT_URI, new String[]{"note"}, null, null, null)) {
            // Exactly one row, so both lines go into a single note.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // "buy milk\ncall home" gives two to-do items in input order.
            assertEquals("[{\"state\":1,\"text\":\"buy milk\"},{\"state\":1,\"text\":\"call home\"}]", cursor.getString(0));
        }
    }
}
