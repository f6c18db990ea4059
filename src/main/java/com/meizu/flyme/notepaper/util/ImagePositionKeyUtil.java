/*
 * Holds one group row read from a cursor, and maps an index onto a fixed cycle of six color
 * values.
 */
package com.meizu.flyme.notepaper.util;

import android.database.Cursor;

public class ImagePositionKeyUtil {
    public long id;
    public String name;
    public String uuid;
    public String displayName;
    public int sort;
    public int position;
    /**
     * Number of notes in the group, filled by the drawer.
     */
    public int count;

    /**
     * The projection fromCursor expects; nameColumns lacks uuid and sort, which fromCursor reads.
     */
    final public static String[] columns = new String[] { 
        "_id",
        "uuid",
        "name", 
        "sort" };
    
    final public static String[] nameColumns =new String[]{
        "_id",
        "name"
    };

    public ImagePositionKeyUtil() {
        // -1 marks an instance not loaded from a row.
        id = -1l;
    }
    
    public static ImagePositionKeyUtil fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ImagePositionKeyUtil img = new ImagePositionKeyUtil();
        img.id = cursor.getLong(cursor.getColumnIndex("_id"));
        img.uuid= cursor.getString(cursor.getColumnIndex("uuid"));
        img.name = cursor.getString(cursor.getColumnIndex("name"));
        img.sort= cursor.getInt(cursor.getColumnIndex("sort"));
        // displayName starts as the stored name; count is not set here.
        img.displayName = img.name;
        return img;
    }

    public static final int[] colors = new int[] { -1937599, -2271161, -9540664, -11437103, -14107502, -1464773 };

    /**
     * The index wraps modulo six, so index 7 gives colors[1]; a negative index gives a negative
     * remainder and is out of bounds.
     */
    public static int colorAt(int index) {
        return colors[index % colors.length];
    }

    public static int getKey(int index) {
        return colorAt(index);
    }

    public static int getKeyForPosition(int position) {
        return colorAt(position);
    }
}
