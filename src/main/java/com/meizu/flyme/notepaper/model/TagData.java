/*
 * Parcelable tag record that is built from a database cursor row or from a parcel, and that maps
 * list positions to a fixed color palette. fromCursor fills the stored columns and copies name
 * into displayName, while position is left to the caller. The parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.meizu.flyme.notepaper.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class TagData implements Parcelable {

    /**
     * Five packed ARGB colors that getColor cycles through by position.
     */
    public static final int[] COLORS = {-973528, -238813, -12861333, -16465713,
            -15102483};
    public static final String[] PROJECTION_SHORT = {"_id", "name",};
    public static final String[] PROJECTION_FULL = {"_id", "uuid",
            "name", "sort",};

    /**
     * Returns null for a null cursor; otherwise the cursor must sit on a row that has every
     * PROJECTION_FULL column, since a PROJECTION_SHORT cursor lacks uuid and sort. position is not
     * read here and stays 0.
     */
    public static TagData fromCursor(Cursor c) {
        if (c == null) {
            return null;
        }

        TagData data = new TagData();
        data.rowId = c.getLong(c.getColumnIndex("_id"));
        data.uuid = c.getString(c.getColumnIndex("uuid"));
        data.name = c.getString(c.getColumnIndex("name"));
        data.displayName = data.name;
        data.sort = c.getInt(c.getColumnIndex("sort"));
        return data;
    }

    public long rowId = -1;
    public String uuid;

    public String name;
    public String displayName;
    public int sort;
    public int position;

    public TagData() {
    }

    /**
     * Cycles the palette by taking position modulo 5, so position 7 gives COLORS[2]; the position
     * is expected to be non-negative.
     */
    public static int getColor(int position) {
        return COLORS[position % 5];
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: rowId, uuid, name,
     * displayName, sort, position.
     */
    protected TagData(Parcel in) {
        rowId = in.readLong();
        uuid = in.readString();
        name = in.readString();
        displayName = in.readString();
        sort = in.readInt();
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(rowId);
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeInt(sort);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagData> CREATOR = new Creator<TagData>() {
        @Override
        public TagData createFromParcel(Parcel in) {
            return new TagData(in);
        }

        @Override
        public TagData[] newArray(int size) {
            return new TagData[size];
        }
    };
}
