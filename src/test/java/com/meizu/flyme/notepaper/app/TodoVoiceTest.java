package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.util.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class TodoVoiceTest {

    @Test
    public void withoutNetworkTheStubScreenOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // Null network info is the offline case.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // startCommand is called with flags 0 and start id 1.
        Robolectric.buildService(TodoVoiceService.class).create().startCommand(0, 1);
        assertEquals(TodoVoiceStubActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void spokenTodoIsSavedAsANote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device's speech engine
        ComponentName engine = new ComponentName("com.example.speech", "com.example.speech.Engine");
        // A service with a RecognitionService intent filter makes speech recognition available to
        // the service.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(app.getPackageManager()).addIntentFilterForService(engine, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        TodoVoiceService service = Robolectric.buildService(TodoVoiceService.class).create().startCommand(0, 1).get();
        // the speaker stops: the service waits for the recognised text
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnEndOfSpeech();
        // The service must still be running after end of speech, because the recognised text has
        // not arrived yet.
        assertFalse(shadowOf(service).isStoppedBySelf());

        Bundle results = new Bundle();
        ArrayList<String> texts = new ArrayList<>();
        texts.add("water the plants");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        // the engine's recording, in its own folder
        File audio = new File(app.getCacheDir(), "speech/todo.amr");
        audio.getParentFile().mkdirs();
        // 3100 zero bytes, so the moved file can be recognised by its length.
        Files.write(audio.toPath(), new byte[3100]);
        // The recording's path travels in the results bundle under "result_audio_path".
        results.putString("result_audio_path", audio.getPath());
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);

        try (Cursor cursor = app.getContentResolver().query(NoteContract.CONTENT_URI, new String[]{"note", "uuid"}, null, null, null)) {
            cursor.moveToFirst();
            // The text item comes first and the recording item second, named by the file's name
            // only.
            assertEquals("[{\"state\":1,\"text\":\"water the plants\"},{\"state\":4,\"name\":\"todo.amr\"}]", cursor.getString(0));
            // getRecordFile, given the note's uuid and the file name, finds a file of the same
            // 3100 bytes, and the original path no longer exists, so the recording was moved and
            // not copied.
            assertEquals(3100, FileUtil.getRecordFile(app, cursor.getString(1), "todo.amr").length());
            assertFalse(audio.exists());
        }
    }
}
