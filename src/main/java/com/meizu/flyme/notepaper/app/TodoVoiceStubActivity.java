package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.meizu.notes.R;

/**
 * Opened by the voice to-do when there is no network: says so and closes.
 */
public class TodoVoiceStubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, R.string.voice_no_network, Toast.LENGTH_LONG).show();
        finish();
    }
}
