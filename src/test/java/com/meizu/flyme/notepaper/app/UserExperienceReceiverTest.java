/*
 * Writes a file into a temporary folder laid out like a dump of the app's external data and passes
 * the folder to UserExperienceReceiver in the "dirpath" extra. It then waits until the file shows
 * up under the parent of the app's external files directory and checks its content.
 */
package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserExperienceReceiverTest {
    @Rule
    public TemporaryFolder dump = new TemporaryFolder();

    @Test
    public void copiesTheDumpedExternalDataBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dumped = new File(dump.getRoot(), "sdcard_Android_data_com.meizu.notepaper/files/u1/note.txt");
        dumped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dumped)) {
            out.write("restored".getBytes("UTF-8"));
        }

        new UserExperienceReceiver().onReceive(app, new Intent().putExtra("dirpath", dump.getRoot().getPath()));

        File restored = new File(app.getExternalFilesDir(null).getParent(), "files/u1/note.txt");
        // Polls up to 200 times at 10 ms, about 2 s, because the copy finishes after onReceive
        // returns.
        for (int i = 0; i < 200 && !restored.exists(); i++) {
            Thread.sleep(10);
        }
        // The file can exist before its bytes are written, so a short extra wait comes before
        // reading it back.
        Thread.sleep(50);
        assertEquals("restored", new String(Files.readAllBytes(restored.toPath()), "UTF-8"));
    }
}
