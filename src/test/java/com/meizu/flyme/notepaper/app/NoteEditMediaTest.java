package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.flyme.notepaper.database.AttachmentColumns;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.util.NoteImageItem;
import com.meizu.flyme.notepaper.widget.RecordingLayout;
import com.meizu.flyme.notepaper.widget.ScaleImageView;
import com.meizu.notes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Pictures, drawings and recordings in the editor: items, files and attachment rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoteApplication.class)
public class NoteEditMediaTest {

    static NoteEditActivity open(long id) {
        Intent intent = new Intent().putExtra("type", id == -1 ? -1 : -5).putExtra("id", id);
        return Robolectric.buildActivity(NoteEditActivity.class, intent).setup().get();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    static View child(NoteEditActivity activity, String tag) {
        for (int i = 0; i < activity.contentLayout.getChildCount(); i++) {
            if (tag.equals(activity.contentLayout.getChildAt(i).getTag())) {
                return activity.contentLayout.getChildAt(i);
            }
        }
        return null;
    }

    static boolean hasRow(NoteEditActivity activity, String name) {
        Cursor cursor = activity.getContentResolver().query(AttachmentColumns.CONTENT_URI, null,
                "name = ? and note_uuid = ?", new String[]{name, activity.noteData.uuid}, null);
        try {
            return cursor.getCount() == 1;
        } finally {
            cursor.close();
        }
    }

    static void writePng(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pictureFromContentUriIsKeptThenDeleted() throws Exception {
        final NoteEditActivity activity = open(-1);
        File source = new File(activity.getExternalCacheDir(), "shared.png");
        writePng(source, 64, 32);
        Uri uri = FileProvider.getUriForFile(activity, "com.meizu.notes.files", source);

        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> child(activity, "image") != null);
        final String name = ((NoteImageItem) child(activity, "image").getTag(R.id.note_item)).name;
        assertTrue(name.matches("img_.*\\.png"));
        assertTrue(FileUtil.getFile(activity, activity.noteData.uuid, name).exists());
        waitFor(() -> hasRow(activity, name));
        activity.onBackPressed();

        final NoteEditActivity reopened = open(activity.noteData.id);
        waitFor(() -> child(reopened, "image") != null);
        ScaleImageView image = (ScaleImageView) child(reopened, "image").findViewById(R.id.image);
        assertEquals(name, image.fileName);
        assertEquals(64, ((NoteImageItem) child(reopened, "image").getTag(R.id.note_item)).width);

        child(reopened, "image").findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(clickText(dialog.getWindow().getDecorView(), reopened.getString(R.string.delete_one_picture)));
        waitFor(() -> child(reopened, "image") == null);
        reopened.onBackPressed();
        assertFalse(FileUtil.getFile(reopened, reopened.noteData.uuid, name).exists());
        assertFalse(hasRow(reopened, name));
    }

    @Test
    public void stoppedRecordingBecomesAnItemAndARow() throws Exception {
        final NoteEditActivity activity = open(-1);
        activity.findViewById(R.id.toolbar_record).performClick();
        RecordingLayout recording = activity.recordingLayout;
        assertNotNull(recording);
        assertTrue(recording.isRecording());
        assertEquals(1, activity.recordState);
        final String name = recording.getRecordFileName();
        assertTrue(name.matches("record_.*\\.amr_nb"));
        // The media shadow writes no audio: 3100 bytes of AMR-NB stand for 2 s.
        try (FileOutputStream out = new FileOutputStream(FileUtil.getFile(activity, activity.noteData.uuid, name))) {
            out.write(new byte[3100]);
        }

        recording.findViewById(R.id.stop).performClick();
        assertEquals(0, activity.recordState);
        View item = child(activity, "record");
        assertNotNull(item);
        assertEquals("00:02", ((TextView) item.findViewById(R.id.player_totaltime)).getText().toString());
        waitFor(() -> hasRow(activity, name));
        activity.onBackPressed();
        assertTrue(activity.noteData.content.contains("\"state\":4"));
        assertTrue(activity.noteData.content.contains(name));
    }

    @Test
    public void drawingResultReplacesTheItemsDrawing() throws Exception {
        final NoteEditActivity activity = open(-1);
        activity.findViewById(R.id.toolbar_drawing).performClick();
        Intent draw = shadowOf(activity).getNextStartedActivityForResult().intent;
        String preview = draw.getStringExtra("preview_bitmap_uri");
        String brush = draw.getStringExtra("brush_bitmap_uri");
        writePng(new File(preview), 40, 20);
        writePng(new File(brush), 40, 20);
        Intent result = new Intent().putExtra("old_uri", preview).putExtra("preview_bitmap_uri", preview)
                .putExtra("brush_bitmap_uri", brush).putExtra("theme", 2);
        activity.onActivityResult(11, Activity.RESULT_OK, result);
        assertNotNull(child(activity, "image"));
        waitFor(() -> hasRow(activity, new File(preview).getName()) && hasRow(activity, new File(brush).getName()));

        writePng(new File(preview), 80, 60);
        activity.onActivityResult(11, Activity.RESULT_OK, result.putExtra("theme", 3));
        int images = 0;
        for (int i = 0; i < activity.contentLayout.getChildCount(); i++) {
            images += "image".equals(activity.contentLayout.getChildAt(i).getTag()) ? 1 : 0;
        }
        assertEquals(1, images);
        View item = child(activity, "image");
        NoteImageItem image = (NoteImageItem) item.getTag(R.id.note_item);
        assertEquals(80, image.width);
        assertEquals(new File(brush).getName(), image.layer);
        ScaleImageView view = (ScaleImageView) item.findViewById(R.id.image);
        assertEquals(new File(brush).getName(), view.drawingName);
        assertEquals(3, view.theme);
        assertTrue(hasRow(activity, new File(brush).getName()));
    }
}
