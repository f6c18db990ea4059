/*
 * Robolectric tests that drive the note editor through its media paths: pictures picked by content
 * URI, shared in, drawn or edited, and recordings made, played and deleted. Most tests feed media
 * in, then poll with waitFor until the content item appears and its attachment row exists for the
 * note's uuid. Polling is needed because that work finishes off the main thread and is drained by
 * idling the main looper. Pressing back ends the edit, after which files, rows and the saved JSON
 * content are checked. The helpers child, hasRow and md5 read only the editor's top-level rows and
 * the attachment provider.
 */
package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.flyme.notepaper.database.AttachmentColumns;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.util.ImageViewData;
import com.meizu.flyme.notepaper.util.NoteImageItem;
import com.meizu.flyme.notepaper.widget.RecordRelativeLayout;
import com.meizu.flyme.notepaper.widget.RecordingLayout;
import com.meizu.flyme.notepaper.widget.ScaleImageView;
import com.meizu.notes.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Pictures, drawings and recordings in the editor: items, files and attachment rows. */
@RunWith(RobolectricTestRunner.class)
public class NoteEditMediaTest {

    /**
     * Builds and resumes the editor: id -1 sends type -1 for a new note, and any other id sends
     * type -5 together with that id.
     */
    static NoteEditActivity open(long id) {
        Intent intent = new Intent().putExtra("type", id == -1 ? -1 : -5).putExtra("id", id);
        return Robolectric.buildActivity(NoteEditActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and then draining the main looper each round, so about
     * 5 s of real time. The last assert fails the test if the condition is still false after that.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /**
     * Scans only the direct children of contentLayout and returns the first whose tag equals the
     * given one ("image", "text", "record"), or null when none matches.
     */
    static View child(NoteEditActivity activity, String tag) {
        for (int i = 0; i < activity.contentLayout.getChildCount(); i++) {
            if (tag.equals(activity.contentLayout.getChildAt(i).getTag())) {
                return activity.contentLayout.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * True only when exactly one attachment row matches both name and the note's uuid; no row and
     * duplicate rows both give false.
     */
    static boolean hasRow(NoteEditActivity activity, String name) {
        Cursor cursor = activity.getContentResolver().query(AttachmentColumns.CONTENT_URI, null,
                "name = ? and note_uuid = ?", new String[]{name, activity.noteData.uuid}, null);
        try {
            return cursor.getCount() == 1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes a blank ARGB_8888 bitmap as a PNG, so decoding it gives back exactly width by height;
     * missing parent folders are created first.
     */
    static void writePng(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A content URI whose stream the test serves, as a gallery's would be. */
    static Uri contentUri(final File file) {
        // The URI is built from the file name alone; each open of it gets a fresh FileInputStream
        // from the supplier.
        Uri uri = Uri.parse("content://media.test/images/" + file.getName());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                // The supplier cannot throw a checked exception, so a missing file surfaces as a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        });
        return uri;
    }

    /**
     * Depth-first search of the view tree that clicks the first TextView whose text matches
     * exactly; a click that reports false lets the search go on.
     */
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
        // Picked picture is copied into the note as img_*.png with a row; after reopening,
        // deleting it through the dialog removes the file and row once back is pressed.
        final NoteEditActivity activity = open(-1);
        File source = new File(activity.getExternalCacheDir(), "shared.png");
        writePng(source, 64, 32);
        Uri uri = contentUri(source);

        // Request code 1 with a single data URI is the one-picture pick path.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> child(activity, "image") != null);
        final String name = ((NoteImageItem) child(activity, "image").getTag(R.id.note_item)).name;
        assertTrue(name.matches("img_.*\\.png"));
        assertTrue(FileUtil.getFile(activity, activity.noteData.uuid, name).exists());
        waitFor(() -> hasRow(activity, name));
        activity.onBackPressed();

        // Reopens by the id the note holds after back, so the item must come from what was saved.
        final NoteEditActivity reopened = open(activity.noteData.id);
        waitFor(() -> child(reopened, "image") != null);
        ScaleImageView image = (ScaleImageView) child(reopened, "image").findViewById(R.id.image);
        assertEquals(name, image.fileName);
        // 64 is the width written to the source PNG (64x32), so the stored size comes from the
        // decoded picture.
        assertEquals(64, ((NoteImageItem) child(reopened, "image").getTag(R.id.note_item)).width);

        child(reopened, "image").findViewById(R.id.delete).performClick();
        // The delete button opens a dialog; the option is found by its label text and clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(clickText(dialog.getWindow().getDecorView(), reopened.getString(R.string.delete_one_picture)));
        waitFor(() -> child(reopened, "image") == null);
        reopened.onBackPressed();
        // File and row are checked only after back, which ends the edit.
        assertFalse(FileUtil.getFile(reopened, reopened.noteData.uuid, name).exists());
        assertFalse(hasRow(reopened, name));
    }

    /** One pick of two PNGs and a text file: each picture keeps a file of its own at its real size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesPickedTogetherKeepTheirOwnFiles() throws Exception {
        // Real graphics mode lets the sizes decoded below be the true sizes of the written files.
        final NoteEditActivity activity = open(-1);
        File red = new File(activity.getExternalCacheDir(), "red.png");
        File green = new File(activity.getExternalCacheDir(), "green.png");
        File notes = new File(activity.getExternalCacheDir(), "notes.txt");
        writePng(red, 64, 48);
        writePng(green, 40, 40);
        // The third item is not an image, so the batch ends with the insert_pic_failed toast while
        // both pictures still go in.
        Files.write(notes.toPath(), "not a picture".getBytes());
        ClipData clip = ClipData.newRawUri(null, contentUri(red));
        clip.addItem(new ClipData.Item(contentUri(green)));
        clip.addItem(new ClipData.Item(contentUri(notes)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        activity.onActivityResult(1, Activity.RESULT_OK, picked);
        // A multi-item pick shows a progress dialog; its hiding marks the end of the batch.
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.insert_pic_failed), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();

        // Content is a JSON array of items; entries with state 3 are the pictures. Each one's
        // stored width and height must match its own file.
        JSONArray items = new JSONArray(activity.noteData.content);
        TreeSet<String> sizes = new TreeSet<String>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getInt("state") == 3) {
                Bitmap file = BitmapFactory.decodeFile(FileUtil.getFilePath(activity, activity.noteData.uuid, item.getString("name")));
                assertEquals(item.getInt("width") + "x" + item.getInt("height"), file.getWidth() + "x" + file.getHeight());
                sizes.add(file.getWidth() + "x" + file.getHeight());
            }
        }
        // TreeSet sorts the strings ("40x40" before "64x48"); two distinct entries show that the
        // two pictures did not end up sharing one file.
        assertEquals("[40x40, 64x48]", sizes.toString());
    }

    @Test
    public void sharedPictureAndTextBuildANote() throws Exception {
        // The activity does not exist yet, so the application's cache dir holds the source.
        File source = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "sent.png");
        writePng(source, 30, 30);
        Uri uri = contentUri(source);
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, "caption");
        // An ACTION_SEND with a stream and text builds a note holding both a picture item and a
        // text item, and gives it a real id.
        final NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class, intent).setup().get();
        waitFor(() -> child(activity, "image") != null && child(activity, "text") != null);
        assertTrue(activity.noteData.id != -1);
        assertEquals("caption", ((TextView) child(activity, "text").findViewById(R.id.text)).getText().toString());
        final String name = ((NoteImageItem) child(activity, "image").getTag(R.id.note_item)).name;
        waitFor(() -> hasRow(activity, name));
    }

    @Test
    public void stoppedRecordingBecomesAnItemAndARow() throws Exception {
        final NoteEditActivity activity = open(-1);
        // The record button starts recording at once; recordState 1 is the value read while it
        // runs.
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

        // Stopping sets recordState to 0 and adds a record item whose total time is read from the
        // 3100-byte file.
        recording.findViewById(R.id.stop).performClick();
        assertEquals(0, activity.recordState);
        View item = child(activity, "record");
        assertNotNull(item);
        assertEquals("00:02", ((TextView) item.findViewById(R.id.player_totaltime)).getText().toString());
        waitFor(() -> hasRow(activity, name));
        activity.onBackPressed();
        // The saved JSON holds an item with state 4 naming the recording.
        assertTrue(activity.noteData.content.contains("\"state\":4"));
        assertTrue(activity.noteData.content.contains(name));
    }

    /** Item code compares every item's tag (ImageSaveReceiver, the drag line): the recording bar has one. */
    @Test
    public void pictureSavedBroadcastWhileRecording() {
        NoteEditActivity activity = open(-1);
        activity.findViewById(R.id.toolbar_record).performClick();
        assertNotNull(activity.recordingLayout);
        // The URI names no real file; what is checked is only that handling the broadcast leaves
        // the recording running.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NoteEditActivity.ACTION_IMAGE_SAVED)
                .putExtra("uri", "file:///none.jpg"));
        // Idling delivers the broadcast to the editor's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.recordingLayout.isRecording());
    }

    @Test
    public void deletedRecordingLeavesWithItsFileAndRow() throws Exception {
        final NoteEditActivity activity = open(-1);
        // Puts a 3100-byte file in the note's folder, then inserts its item at index 0.
        File file = recordFile(activity, "record_c.amr_nb", 3100);
        activity.addRecordFile(activity.noteData.uuid, "record_c.amr_nb", 1);
        activity.insertRecord("record_c.amr_nb", 0);
        waitFor(() -> hasRow(activity, "record_c.amr_nb"));

        // The item leaves at once after the dialog choice; the file and row are checked after
        // back.
        child(activity, "record").findViewById(R.id.delete).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.tip_delete_record)));
        assertEquals(null, child(activity, "record"));
        activity.onBackPressed();
        assertFalse(file.exists());
        assertFalse(hasRow(activity, "record_c.amr_nb"));
    }

    @Test
    public void drawingResultReplacesTheItemsDrawing() throws Exception {
        final NoteEditActivity activity = open(-1);
        // The drawing button starts an activity for result whose extras carry the file paths for
        // the preview and the brush layer.
        activity.findViewById(R.id.toolbar_drawing).performClick();
        Intent draw = shadowOf(activity).getNextStartedActivityForResult().intent;
        String preview = draw.getStringExtra("preview_bitmap_uri");
        String brush = draw.getStringExtra("brush_bitmap_uri");
        writePng(new File(preview), 40, 20);
        writePng(new File(brush), 40, 20);
        // old_uri names the preview itself; request code 11 is the drawing result path.
        Intent result = new Intent().putExtra("old_uri", preview).putExtra("preview_bitmap_uri", preview)
                .putExtra("brush_bitmap_uri", brush).putExtra("theme", 2);
        activity.onActivityResult(11, Activity.RESULT_OK, result);
        assertNotNull(child(activity, "image"));
        waitFor(() -> hasRow(activity, new File(preview).getName()) && hasRow(activity, new File(brush).getName()));

        // The edit button restarts drawing with code 11, the same two paths and the item's theme
        // 2.
        child(activity, "image").findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, edit.requestCode);
        assertEquals(preview, edit.intent.getStringExtra("preview_bitmap_uri"));
        assertEquals(brush, edit.intent.getStringExtra("brush_bitmap_uri"));
        assertEquals(2, edit.intent.getIntExtra("theme", -1));

        writePng(new File(preview), 80, 60);
        // The same intent, still carrying old_uri equal to the preview path, is resent with theme
        // 3 after the preview was rewritten at 80x60. Exactly one image item must remain, now 80
        // wide, with the brush file as its layer and theme 3.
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

    /**
     * Returns the md5 column of the first matching attachment row, or null when there is none.
     */
    static String md5(NoteEditActivity activity, String name) {
        Cursor cursor = activity.getContentResolver().query(AttachmentColumns.CONTENT_URI, new String[]{"md5"},
                "name = ? and note_uuid = ?", new String[]{name, activity.noteData.uuid}, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Editor → tap a drawing → viewer → Edit → a stroke → finish → back: the note has the new drawing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingEditedFromTheViewerReachesTheNote() throws Exception {
        final NoteEditActivity activity = open(-1);
        activity.findViewById(R.id.toolbar_drawing).performClick();
        Intent draw = shadowOf(activity).getNextStartedActivityForResult().intent;
        final File preview = new File(draw.getStringExtra("preview_bitmap_uri"));
        final File brush = new File(draw.getStringExtra("brush_bitmap_uri"));
        writePng(preview, 40, 20);
        writePng(brush, 40, 20);
        activity.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("preview_bitmap_uri", preview.getPath())
                .putExtra("brush_bitmap_uri", brush.getPath()).putExtra("theme", 2));
        // A non-null md5 means both rows exist before the viewer is opened.
        waitFor(() -> md5(activity, preview.getName()) != null && md5(activity, brush.getName()) != null);

        // Tapping the picture starts the viewer for result; the viewer is built from that intent
        // and waited on until its adapter holds the one picture.
        child(activity, "image").findViewById(R.id.image).performClick();
        ShadowActivity.IntentForResult view = shadowOf(activity).getNextStartedActivityForResult();
        NotePreviewActivity viewer = Robolectric.buildActivity(NotePreviewActivity.class, view.intent).setup().get();
        waitFor(() -> viewer.imageAdapter.getCount() == 1);
        shadowOf(viewer).clickMenuItem(R.id.action_edit_drawing);
        ShadowActivity.IntentForResult edit = shadowOf(viewer).getNextStartedActivityForResult();
        // The edit menu starts the drawing activity for result, which is built here from that
        // intent.
        final NoteDrawActivity drawer = Robolectric.buildActivity(NoteDrawActivity.class, edit.intent).setup().get();
        View painter = drawer.findViewById(R.id.painter_view);
        // A stroke from (100,100) through (200,150) to (300,200), spread over 200 ms.
        long t = SystemClock.uptimeMillis();
        painter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        painter.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 150, 0));
        painter.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(drawer).clickMenuItem(R.id.action_finish);
        waitFor(() -> drawer.isFinishing());
        // The drawer's result intent is aimed at the viewer class.
        assertEquals(NotePreviewActivity.class.getName(), shadowOf(drawer).getResultIntent().getComponent().getClassName());
        // Each activity was built on its own, so each result is handed by hand to the one that
        // started it: drawer to viewer, then viewer to editor.
        shadowOf(viewer).receiveResult(edit.intent, shadowOf(drawer).getResultCode(), shadowOf(drawer).getResultIntent());
        viewer.onBackPressed();
        shadowOf(activity).receiveResult(view.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        ScaleImageView image = (ScaleImageView) child(activity, "image").findViewById(R.id.image);
        // The image view's lastModified equals the preview file's current time, so the view picked
        // up the edited file.
        assertEquals(preview.lastModified(), image.lastModified);
        // The stored checksums must come to match both files as they are after the edit.
        waitFor(() -> FileUtil.getFileMd5(preview.getPath()).equals(md5(activity, preview.getName()))
                && FileUtil.getFileMd5(brush.getPath()).equals(md5(activity, brush.getName())));
    }

    static File recordFile(NoteEditActivity activity, String name, int bytes) throws Exception {
        File file = FileUtil.getFile(activity, activity.noteData.uuid, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // Registers the path with the shadow player with a 2000 ms duration and no preparation
        // delay, so playback can open it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        return file;
    }

    @Test
    public void oneRecordingPlaysAtATime() throws Exception {
        NoteEditActivity activity = open(-1);
        recordFile(activity, "record_a.amr_nb", 3100);
        recordFile(activity, "record_b.amr_nb", 3100);
        activity.insertRecord("record_a.amr_nb", 0);
        activity.insertRecord("record_b.amr_nb", 1);
        // The two records were inserted at indexes 0 and 1, so those rows are read in that order.
        RecordRelativeLayout a = (RecordRelativeLayout) activity.contentLayout.getChildAt(0).findViewById(R.id.recordLayout);
        RecordRelativeLayout b = (RecordRelativeLayout) activity.contentLayout.getChildAt(1).findViewById(R.id.recordLayout);

        // Starting b puts a back to 0 and b to 1; a second click on b moves it to 2.
        a.findViewById(R.id.player_control).performClick();
        assertEquals(1, a.getPlayState());
        b.findViewById(R.id.player_control).performClick();
        assertEquals(0, a.getPlayState());
        assertEquals(1, b.getPlayState());
        b.findViewById(R.id.player_control).performClick();
        assertEquals(2, b.getPlayState());
    }

    @Test
    public void recordingWhoseFileWentMissingStaysStoppedOnEachPlay() throws Exception {
        NoteEditActivity activity = open(-1);
        File file = recordFile(activity, "record_d.amr_nb", 3100);
        activity.insertRecord("record_d.amr_nb", 0);
        // The file goes after the item was added. Each play attempt then leaves the state at 0 and
        // shows one toast, so two clicks give two toasts.
        assertTrue(file.delete());
        RecordRelativeLayout row = (RecordRelativeLayout) child(activity, "record").findViewById(R.id.recordLayout);
        row.findViewById(R.id.player_control).performClick();
        row.findViewById(R.id.player_control).performClick();
        assertEquals(0, row.getPlayState());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void recordingPausesOnFocusLossAndStopsAtTheLimit() throws Exception {
        NoteEditActivity activity = open(-1);
        activity.findViewById(R.id.toolbar_record).performClick();
        // Transient focus loss moves recordState from 1 to 2, and focus gain returns it to 1.
        activity.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(2, activity.recordState);
        activity.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1, activity.recordState);

        // 928450 bytes of AMR-NB read as 599 s, the limit.
        recordFile(activity, activity.recordingLayout.getRecordFileName(), 928450);
        // One second of looper time lets the recorder check the file length; at the limit the
        // recording bar is gone and a record item is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, activity.recordingLayout);
        assertNotNull(child(activity, "record"));
    }

    @Test
    public void recordingPausedByTheUserStaysPausedWhenFocusComesBack() {
        NoteEditActivity activity = open(-1);
        activity.findViewById(R.id.toolbar_record).performClick();
        // Pausing by hand sets state 2; the loss and gain of focus that follow must not move it
        // back to 1.
        activity.recordingLayout.findViewById(R.id.pause).performClick();
        activity.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        activity.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(2, activity.recordState);
    }

    @Test
    public void tappingAPictureOpensThePreview() throws Exception {
        NoteEditActivity activity = open(-1);
        File picture = FileUtil.getFile(activity, activity.noteData.uuid, "img_1.png");
        writePng(picture, 20, 20);
        // The false flag is passed as it stands; the call places the picture item in the content.
        activity.insertAttachment(picture.getPath(), false);

        child(activity, "image").findViewById(R.id.image).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview intent opens at index 0 with a file list whose first entry is the picture's
        // path.
        assertEquals(0, preview.getIntExtra("current_index", -1));
        ArrayList<ImageViewData> list = preview.getParcelableArrayListExtra("file_list");
        assertEquals(picture.getPath(), list.get(0).path);
    }

    @Test
    public void pictureLandsAfterTheLineHoldingTheCursor() throws Exception {
        NoteEditActivity activity = open(-1);
        File first = FileUtil.getFile(activity, activity.noteData.uuid, "img_3.png");
        File second = FileUtil.getFile(activity, activity.noteData.uuid, "img_4.png");
        writePng(first, 20, 20);
        writePng(second, 20, 20);
        activity.insertAttachment(first.getPath(), false);
        // Child 0 is a text line; with its cursor focused, the second picture goes in right after
        // it at index 1.
        activity.contentLayout.getChildAt(0).findViewById(R.id.text).requestFocus();
        activity.insertAttachment(second.getPath(), false);
        assertEquals("img_4.png", ((NoteImageItem) activity.contentLayout.getChildAt(1).getTag(R.id.note_item)).name);
    }

    @Test
    public void pictureIsSavedToTheGalleryAndReloadedAfterAnEdit() throws Exception {
        final NoteEditActivity activity = open(-1);
        File picture = FileUtil.getFile(activity, activity.noteData.uuid, "img_2.png");
        writePng(picture, 20, 20);
        activity.insertAttachment(picture.getPath(), false);

        // Saving copies the picture into the public Pictures folder; equal length shows a byte
        // copy.
        child(activity, "image").findViewById(R.id.save).performClick();
        final File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        waitFor(() -> gallery.list() != null && gallery.list().length == 1);
        assertEquals(picture.length(), gallery.listFiles()[0].length());

        // Editing sends ACTION_EDIT with request code 12.
        child(activity, "image").findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, edit.requestCode);
        assertEquals(Intent.ACTION_EDIT, edit.intent.getAction());
        writePng(picture, 50, 10);
        // The file is rewritten at 50x10 and its time is moved 5 s later, so its time surely
        // differs from the one it had when inserted.
        picture.setLastModified(picture.lastModified() + 5000);
        // A code-12 result with no data makes the editor read the file again, so the width becomes
        // 50.
        activity.onActivityResult(12, Activity.RESULT_OK, null);
        assertEquals(50, ((NoteImageItem) child(activity, "image").getTag(R.id.note_item)).width);
    }
}
