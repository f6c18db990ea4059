/*
 * Defines the SQLite schema of notes.db at version 1. onCreate runs only when the file is first
 * made and creates three tables. Some column names are literals and others come from NoteContract
 * and GroupColumns constants, so renaming a constant renames a column for new databases only.
 * NotesProvider opens the database through this helper and maps its URIs to the table names here.
 */
package com.meizu.flyme.notepaper.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the notes, tags (groups) and attachments tables behind NotesProvider.
 */
public class NotesDatabaseHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "notes.db";
    /**
     * Files created at an older version reach onUpgrade when this number rises; onCreate does not
     * run for them again.
     */
    static final int DATABASE_VERSION = 1;

    /**
     * Package-visible because NotesProvider lists these names, in this order, to map its URI codes
     * to tables.
     */
    static final String TABLE_NOTES = "notes";
    static final String TABLE_TAGS = "tags";
    static final String TABLE_ATTACHMENTS = "attachments";

    public NotesDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The NOT NULL DEFAULT 0 columns may be left out of an insert. A new row then has encrypt
        // 0 and deleted 0, so the widget's FLAG<>1 and STATE=0 filter lists it.
        db.execSQL("CREATE TABLE " + TABLE_NOTES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "uuid TEXT,"
                + "title TEXT,"
                + "note TEXT,"
                + "create_time INTEGER NOT NULL DEFAULT 0,"
                + "modified INTEGER NOT NULL DEFAULT 0,"
                + "paper INTEGER NOT NULL DEFAULT 0,"
                + "top INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.COLOR + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.FONT_SIZE + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.SUMMARY + " TEXT,"
                + NoteContract.CATEGORY + " TEXT,"
                + NoteContract.LOCKED + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.SYNCTIME + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.REMIDTIME + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.STATUS + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.LAYER + " TEXT,"
                + NoteContract.DELETED + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.DIRTY + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.ENCRYPT + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.GROUP_ID + " INTEGER NOT NULL DEFAULT 0,"
                + NoteContract.COLUMN_RECORD + " TEXT,"
                + NoteContract.COLUMN_IMAGE + " TEXT)");
        // Like notes, groups carry a uuid and their own deleted and dirty flags.
        db.execSQL("CREATE TABLE " + TABLE_TAGS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "uuid TEXT,"
                + "name TEXT,"
                + "sort INTEGER NOT NULL DEFAULT 0,"
                + GroupColumns.DELETED + " INTEGER NOT NULL DEFAULT 0,"
                + GroupColumns.DIRTY + " INTEGER NOT NULL DEFAULT 0)");
        // Attachments point at their note by the note's uuid text, not its _id, and type tells
        // images from recordings.
        db.execSQL("CREATE TABLE " + TABLE_ATTACHMENTS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name TEXT,"
                + "note_uuid TEXT,"
                + "md5 TEXT,"
                + "mtime INTEGER NOT NULL DEFAULT 0,"
                + "type INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
