/*
 * Models one note row and parses the JSON items that make up a note body. fromCursor fills a
 * NoteData from either the shorter columns projection or the fuller PROJECTION, normalising color,
 * font size and empty strings, and decodes the first-image column through parseImageItem.
 * parseItem turns one JSON item into a text, image or named Element chosen by its state, and
 * parseImageItem handles the image case from a JSON string.
 */
package com.meizu.flyme.notepaper.util;

import android.database.Cursor;
import android.graphics.Color;

import java.io.Serializable;

import org.json.JSONObject;

import com.meizu.flyme.notepaper.database.NoteContract;

/**
 * 便签模型
 */
public class NoteData implements Serializable{
    
    /**
     * -1 until the note is read from a row.
     */
    public long id = -1;
    public String uuid;
    public String title;
    public String content;
    public String summary;
    public String category;
    public String layer;
    public int paper;
    public long createTime;
    public long modifyTime;
    public int fontSize;
    /**
     * Private and set only here, defaulting to black when a row stores 0.
     */
    private int color;
    public boolean locked;
    public int status;
    public long syncTime;
    public long remindTime;
    public long groupId;
    public boolean encrypted;
    /**
     * File name of the note's first image, or null.
     */
    public String firstImage;
    
    /**
     * Shared and mutable; the constructor and fromCursor's fallback both read its current value.
     */
    public static int defaultFontSize = 18;
    
    public NoteData() {
        color = Color.BLACK;
        fontSize = defaultFontSize;
    }
    
    /**
     * Base projection of 16 names; fromCursor reads all of them.
     */
    public final static String[] columns = new String[] {
        "_id",
        "title",
        "create_time",
        "modified",
        "note",
        "paper",
        "uuid",
        NoteContract.COLOR,
        NoteContract.FONT_SIZE,
        NoteContract.SUMMARY, 
        NoteContract.CATEGORY,
        NoteContract.LOCKED,
        NoteContract.SYNCTIME,
        NoteContract.REMIDTIME,
        NoteContract.STATUS,
        NoteContract.LAYER};

    /**
     * Full row: columns plus pin, group, encryption and the record/first-image summaries.
     */
    public final static String[] PROJECTION = withColumns("top", NoteContract.GROUP_ID,
            NoteContract.ENCRYPT, NoteContract.COLUMN_RECORD, NoteContract.COLUMN_IMAGE);

    /**
     * Appends the extra names after columns: PROJECTION gets 16 plus 5, so 21 names, with the
     * first extra, top, at index 16. columns must already be initialised, which its earlier
     * declaration ensures.
     */
    private static String[] withColumns(String... more) {
        String[] all = java.util.Arrays.copyOf(columns, columns.length + more.length);
        System.arraycopy(more, 0, all, columns.length, more.length);
        return all;
    }
    
    /**
     * The cursor must be positioned on a row; unlike ImagePositionKeyUtil.fromCursor, there is no
     * null check.
     */
    public static NoteData fromCursor(Cursor cursor) {
        NoteData note = new NoteData();
        note.id = cursor.getLong(cursor.getColumnIndex("_id"));
        note.uuid = cursor.getString(cursor.getColumnIndex("uuid"));
        note.paper = cursor.getInt(cursor.getColumnIndex("paper"));
        note.createTime = cursor.getLong(cursor.getColumnIndex("create_time"));
        note.modifyTime = cursor.getLong(cursor.getColumnIndex("modified"));
        note.color = cursor.getInt(cursor.getColumnIndex(NoteContract.COLOR));
        if (note.color == 0) {
            note.color = Color.BLACK;
        }
        note.fontSize = cursor.getInt(cursor.getColumnIndex(NoteContract.FONT_SIZE));
        // Zero or negative sizes fall back to defaultFontSize, which is 18 unless changed.
        if(note.fontSize<=0) {
            note.fontSize = defaultFontSize;
        }
        note.title = cursor.getString(cursor.getColumnIndex("title"));
        note.content = cursor.getString(cursor.getColumnIndex("note"));
        note.summary = cursor.getString(cursor.getColumnIndex(NoteContract.SUMMARY));
        note.category = cursor.getString(cursor.getColumnIndex(NoteContract.CATEGORY));
        // Only a stored 1 counts as locked; any other value, such as 2, does not.
        note.locked = cursor.getInt(cursor.getColumnIndex(NoteContract.LOCKED)) == 1;
        note.layer = cursor.getString(cursor.getColumnIndex(NoteContract.LAYER));
        // Empty summary and category become null, so callers need only test for null.
        if (note.summary != null && note.summary.length() == 0) {
            note.summary = null;
        }
        if (note.category != null && note.category.length() == 0) {
            note.category = null;
        }
        // These three reads share one try: if an earlier read throws, the later fields stay 0 and
        // the note is still returned.
        try {
            note.syncTime = cursor.getLong(cursor.getColumnIndex(NoteContract.SYNCTIME));
            note.remindTime = cursor.getLong(cursor.getColumnIndex(NoteContract.REMIDTIME));
            note.status = cursor.getInt(cursor.getColumnIndex(NoteContract.STATUS));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read only from a PROJECTION row; a columns row leaves the defaults.
        int index = cursor.getColumnIndex(NoteContract.GROUP_ID);
        if (index >= 0) {
            note.groupId = cursor.getLong(index);
            note.encrypted = cursor.getInt(cursor.getColumnIndex(NoteContract.ENCRYPT)) == 1;
            // The column holds the first image item; firstImage keeps its file name.
            NoteImageItem image = parseImageItem(cursor.getString(cursor.getColumnIndex(NoteContract.COLUMN_IMAGE)));
            note.firstImage = image == null ? null : image.name;
        }
        return note;
    }
    
    /**
     * Returns a new Element subtype chosen by the integer state, or null for an unknown state such
     * as 5 or on any exception.
     */
    public static Element parseItem(JSONObject item) {
        try {
            Object state = item.opt("state");
            // A missing or non-Integer state, such as the string "1", is read as 0, a plain text
            // item.
            if (state == null || !(state instanceof Integer)) {
                state = 0;
            }
            switch ((Integer) state) {
                case 0:
                case 1:
                // States 0 to 2 share one text type; the state itself becomes the type, so a
                // checked item keeps type 2.
                case 2: {
                    NoteTextItem text = new NoteTextItem();
                    text.type = ((Integer) state).intValue();
                    Object textValue = item.opt("text");
                    if (textValue != null && textValue instanceof String) {
                        text.text = (String) textValue;
                    }
                    Object span = item.opt("span");
                    // A span is kept only when text was read, so a span without text is dropped.
                    if (!((text.text) == null || span == null)) {
                        if (span instanceof String) {
                            text.span = (String) span;
                        }
                    }
                    return text;
                }
                case 3: {
                    NoteImageItem image = new NoteImageItem();
                    image.type = ((Integer) state).intValue();
                    Object value = item.opt("height");
                    if (value != null && value instanceof Integer) {
                        image.height = (Integer) value;
                    }
                    value = item.opt("width");
                    if (value != null && value instanceof Integer) {
                        image.width = (Integer) value;
                    }
                    value = item.opt("name");
                    if (value != null && value instanceof String) {
                        image.name = (String) value;
                    } 
                    // theme is read only inside this branch: an item with a theme but no String
                    // layer keeps theme 0.
                    value = item.opt("layer");
                    if (value != null && value instanceof String) {
                        image.layer = (String) value;
                        value = item.opt("theme");
                        if(value!= null&& value instanceof Integer){
                            image.theme = (Integer) value;
                        }    
                    }
                    return image;
                }
                case 4: {
                    NamedElement named = new NamedElement();
                    named.type = ((Integer) state).intValue();
                    Object nameValue = item.opt("name");
                    if (nameValue != null && nameValue instanceof String) {
                        named.name = (String) nameValue;
                    } 
                    return named;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Returns null for null, empty or unparsable content; any valid JSON object yields an image
     * item, even one with no known keys, with its fields then left at their defaults.
     */
    public static NoteImageItem parseImageItem(String content){
        NoteImageItem image = null;
        if(content!=null&&content.length()!=0){
            JSONObject item;
            try {
                item = new JSONObject(content);
                if(item==null)
                    return image;
            } catch (Exception e) {
                e.printStackTrace();
                return image;
            }
            // type is forced to 3 here, whatever state the JSON holds.
            image = new NoteImageItem();
            // image element
            image.type = 3;
            Object value = item.opt("height");
            // Only Integer values count; a number such as 12.5 leaves height at 0.
            if (value != null && value instanceof Integer) {
                image.height = (Integer) value;
            }
            value = item.opt("width");
            if (value != null && value instanceof Integer) {
                image.width = (Integer) value;
            }
            value = item.opt("name");
            if (value != null && value instanceof String) {
                image.name = (String) value;
            } 
            // As in parseItem, theme depends on a String layer being present.
            value = item.opt("layer");
            if (value != null && value instanceof String) {
                image.layer = (String) value;
                value = item.opt("theme");
                if(value!= null&& value instanceof Integer){
                    image.theme = (Integer) value;
                    
                }
            }
        }
        return image;
    }
    
}
