/*
 * Keeps card flags in a private preferences file, per item id where one applies. It turns typed or
 * recognised text plus an optional recording into a note row. saveCard builds the note's JSON item
 * list, names the recording in the row, moves the audio into the note's folder and then inserts
 * the row through the content resolver.
 */
package com.meizu.flyme.notepaper.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meizu.flyme.notepaper.database.NoteContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

/**
 * The assistant's to-do card: whether it is shown, the check state of its items, and saving what is
 * typed or spoken on it as a new note of unchecked to-do lines (and the recording, if any).
 */
public class CardSettings {
    private static final String PREFS = "card_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setCardEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("card_enabled", enabled).apply();
    }

    public static void setCheckEnabled(Context context, long id, boolean enabled) {
        // One key per item id, so setting one item leaves the others as they were.
        prefs(context).edit().putBoolean("check_" + id, enabled).apply();
    }

    public static void setCardFinished(Context context, long id, boolean finished, boolean shown) {
        // Both flags go in one apply, so they are stored together.
        prefs(context).edit().putBoolean("finished_" + id, finished).putBoolean("finished_shown_" + id, shown).apply();
    }

    public static void saveCard(Context context, String text, String audioPath) {
        JSONArray items = new JSONArray();
        try {
            if (!TextUtils.isEmpty(text)) {
                // Each line becomes an item with state 1; split drops trailing empty strings, so
                // "a\nb\n" gives two items, while an empty line in the middle is kept.
                for (String line : text.split("\n")) {
                    items.put(new JSONObject().put("state", 1).put("text", line));
                }
            }
            if (!TextUtils.isEmpty(audioPath)) {
                items.put(new JSONObject().put("state", 4).put("name", new File(audioPath).getName()));
            }
        } catch (JSONException e) {
            return;
        }
        // With no text and no recording, no note is created.
        if (items.length() == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        values.put("note", items.toString());
        values.put("create_time", now);
        values.put("modified", now);
        // The row is flagged dirty from the start, like an edited note.
        values.put(NoteContract.DIRTY, true);
        if (!TextUtils.isEmpty(audioPath)) {
            File audio = new File(audioPath);
            values.put(NoteContract.COLUMN_RECORD, audio.getName());
            // The recording moves into the note's folder, where the editor keeps its own.
            if (FileCopyUtils.copyFile(audio, FileUtil.getRecordFile(context, uuid, audio.getName()))) {
                // The source is deleted only after a successful copy, so a failed copy leaves the
                // original in place.
                audio.delete();
            }
        }
        context.getContentResolver().insert(NoteContract.CONTENT_URI, values);
    }
}
