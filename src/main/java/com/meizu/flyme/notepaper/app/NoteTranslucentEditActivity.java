package com.meizu.flyme.notepaper.app;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;

import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.widget.EditTextCloud;
import com.meizu.notes.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Quick plain-text note over the current screen: bold and italic are stripped, Back closes it
 * shortly after, and a changed text is saved as a new note.
 */
public class NoteTranslucentEditActivity extends AppCompatActivity {
    boolean contentChanged;
    EditTextCloud editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_translucent_edit);
        editText = (EditTextCloud) findViewById(R.id.text);
        editText.setFilters(new InputFilter[]{new StyleSpanStripFilter(this)});
        editText.addTextChangedListener(new NoteEditTextWatcher2(this));
        editText.setOnKeyPreImeListener(new BackKeyListener2(this));
    }

    /** Back, or Back before the input method, finishes; a changed text is saved then. */
    @Override
    protected void onPause() {
        String text = editText.getText().toString();
        if (isFinishing() && contentChanged && !TextUtils.isEmpty(text.trim())) {
            contentChanged = false;
            try {
                JSONArray content = new JSONArray().put(new JSONObject().put("state", 0).put("text", text));
                long now = System.currentTimeMillis();
                ContentValues values = new ContentValues();
                values.put("uuid", UUID.randomUUID().toString());
                values.put("title", "");
                values.put("note", content.toString());
                values.put("create_time", now);
                values.put("modified", now);
                values.put(NoteContract.DIRTY, true);
                getContentResolver().insert(NoteContract.CONTENT_URI, values);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }
}
