/*
 * Builds note-list rows from cursor rows and keeps them in one map, so rebinding an unchanged row
 * reuses the same object. loadNoteItem keys each row by id, modified time and text size, so an
 * edited note or a new text size gets a fresh entry. When the title is empty, previewText turns
 * the note's JSON content into the preview text. loadNoteItem and clear both lock the instance,
 * which guards the map.
 */
package com.meizu.flyme.notepaper.data;

import android.database.Cursor;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.util.Element;
import com.meizu.flyme.notepaper.util.NoteData;
import com.meizu.flyme.notepaper.util.NoteTextItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * List rows built from cursor rows, kept by note id and modified time until cleared.
 */
public class NoteItemCache {
    private static final NoteItemCache INSTANCE = new NoteItemCache();

    private final HashMap<String, NoteItem> items = new HashMap<String, NoteItem>();

    public static NoteItemCache getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the row the cursor sits on. The preview is the title, or else the note's text items,
     * one a line, with checked items struck through.
     */
    public synchronized NoteItem loadNoteItem(Cursor cursor, int textSizePx) {
        long modified = cursor.getLong(cursor.getColumnIndex("modified"));
        // Example: id 7, modified 1000 and size 42 give the key "7:1000:42". The cursor must hold
        // _id and modified, because these two are read without the missing-column fallback that
        // getString and getInt give.
        String key = cursor.getLong(cursor.getColumnIndex("_id")) + ":" + modified + ":" + textSizePx;
        NoteItem item = items.get(key);
        // A hit returns the shared instance, so changing its fields changes the row for every
        // later caller.
        if (item != null) {
            return item;
        }
        item = new NoteItem();
        item.time = modified;
        item.top = getInt(cursor, "top");
        item.record = getString(cursor, NoteContract.COLUMN_RECORD);
        item.images = getString(cursor, NoteContract.COLUMN_IMAGE);
        String title = getString(cursor, "title");
        // A non-empty title wins; a null or empty title falls back to the preview built from the
        // note column.
        item.text = TextUtils.isEmpty(title) ? previewText(getString(cursor, "note")) : title;
        // Entries for a note's older modified times stay in the map; only clear removes them.
        items.put(key, item);
        return item;
    }

    public synchronized void clear() {
        items.clear();
    }

    // A column the cursor lacks reads as null (0 for getInt).
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    /**
     * Example: text items "Milk" and "Eggs", the second of type 2, give "Milk\nEggs" with a
     * strikethrough over positions 5 to 9. Null or empty content returns an empty builder.
     */
    static CharSequence previewText(String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (TextUtils.isEmpty(content)) {
            return text;
        }
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                Element element = object == null ? null : NoteData.parseItem(object);
                // Skips entries that are not objects, elements that are not text items, and empty
                // texts, so the preview never has blank lines.
                if (!(element instanceof NoteTextItem) || TextUtils.isEmpty(((NoteTextItem) element).text)) {
                    continue;
                }
                // The newline goes before every item but the first, so the preview has no leading
                // or trailing break.
                if (text.length() > 0) {
                    text.append('\n');
                }
                int start = text.length();
                text.append(((NoteTextItem) element).text);
                if (element.type == 2) {
                    text.setSpan(new StrikethroughSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            // A parse error mid-array keeps the items appended so far; content that is not a JSON
            // array gives an empty preview.
            e.printStackTrace();
        }
        return text;
    }
}
