/*
 * Checks how NoteData turns the JSON items of a note body into typed items and parses a stored
 * first image. It also checks how NoteItemCache builds the preview text for a note list row from a
 * cursor. The preview test clears the shared cache first and then expects a reload of the same row
 * to return the cached object.
 */
package com.meizu.flyme.notepaper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import com.meizu.flyme.notepaper.data.NoteItem;
import com.meizu.flyme.notepaper.data.NoteItemCache;
import com.meizu.notes.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The note body's JSON items, as the list, the widget and the editor read them. */
@RunWith(RobolectricTestRunner.class)
public class NoteDataTest {
    @Test
    public void itemsParseByState() throws Exception {
        // State 2 gives a NoteTextItem that keeps its text and span string.
        NoteTextItem checked = (NoteTextItem) NoteData.parseItem(new JSONObject("{\"state\":2,\"text\":\"milk\",\"span\":\"s\"}"));
        assertEquals(2, checked.type);
        assertEquals("milk", checked.text);
        assertEquals("s", checked.span);
        // The checked type maps to the check-on icon, while type 0 gives no icon (0).
        assertEquals(R.drawable.ic_tab_check_on, NoteTextItem.getCheckIcon(checked.type));
        assertEquals(0, NoteTextItem.getCheckIcon(0));

        NoteImageItem image = (NoteImageItem) NoteData.parseItem(new JSONObject("{\"state\":3,\"name\":\"a.jpg\",\"width\":4,\"height\":5,\"theme\":2}"));
        assertEquals("a.jpg", image.name);
        assertEquals(4, image.width);
        // The theme value 2 in this item is read back as 0.
        assertEquals(0, image.theme);

        assertEquals("r.amr", ((NamedElement) NoteData.parseItem(new JSONObject("{\"state\":4,\"name\":\"r.amr\"}"))).name);
        // An item without a state is parsed as type 0 text, and an unknown state such as 7 gives
        // null.
        assertEquals(0, NoteData.parseItem(new JSONObject("{\"text\":\"plain\"}")).type);
        assertNull(NoteData.parseItem(new JSONObject("{\"state\":7}")));
    }

    @Test
    public void firstImageParsesOrGivesNull() {
        // A stored first image is typed as an image item (3) even though its JSON has no state.
        NoteImageItem image = NoteData.parseImageItem("{\"name\":\"d.png\",\"layer\":\"d_2.png\",\"theme\":1}");
        assertEquals(3, image.type);
        assertEquals("d_2.png", image.layer);
        assertEquals(1, image.theme);
        // Text that is not JSON and an empty string both give null rather than throwing.
        assertNull(NoteData.parseImageItem("not json"));
        assertNull(NoteData.parseImageItem(""));
    }

    @Test
    public void listRowPreviewsTextItemsUnlessATitleIsSet() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "modified", "title", "note", "top"});
        // The first row has no title and items text, image, checked text. The second row has a
        // title.
        cursor.addRow(new Object[]{1L, 5L, null, "[{\"state\":1,\"text\":\"eggs\"},{\"state\":3,\"name\":\"a.jpg\"},{\"state\":2,\"text\":\"milk\"}]", 1});
        cursor.addRow(new Object[]{2L, 6L, "Title", "[{\"text\":\"body\"}]", 0});
        // The cache is shared and keyed by row, so it is cleared to make the first load parse.
        NoteItemCache.getInstance().clear();
        cursor.moveToFirst();
        NoteItem item = NoteItemCache.getInstance().loadNoteItem(cursor, 20);
        // Only text items enter the preview, joined by newlines, and the image item leaves images
        // null.
        assertEquals("eggs\nmilk", item.text.toString());
        assertEquals(1, item.top);
        assertNull(item.images);
        Spanned text = (Spanned) item.text;
        StrikethroughSpan[] spans = text.getSpans(0, text.length(), StrikethroughSpan.class);
        assertEquals(1, spans.length);
        // The strikethrough covers the checked "milk" and starts at 5, the length of "eggs\n".
        assertEquals(5, text.getSpanStart(spans[0]));
        cursor.moveToNext();
        // A set title replaces the item preview.
        assertEquals("Title", NoteItemCache.getInstance().loadNoteItem(cursor, 20).text.toString());
        // Loading row 0 again returns the very object cached by the first load.
        assertTrue(item == NoteItemCache.getInstance().loadNoteItem(moveTo(cursor, 0), 20));
    }

    private static MatrixCursor moveTo(MatrixCursor cursor, int position) {
        cursor.moveToPosition(position);
        return cursor;
    }
}
