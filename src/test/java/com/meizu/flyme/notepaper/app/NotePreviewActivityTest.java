/*
 * Drives the note picture viewer under Robolectric with two generated PNGs and opens it on the
 * second one. The tests check paging, tap and pinch gestures, saving to the gallery, swapping in
 * an edited drawing, and the GIF decoder's background read. Setup builds the activity from an
 * intent that carries an ImageViewData list and a start index, then polls until the adapter holds
 * both items and the pager has a current view, so every test starts from that state. Gestures are
 * MotionEvents built by touch and sent to the pager, and settle or waitFor run the main looper so
 * posted work and animations finish before the asserts.
 */
package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.meizu.flyme.notepaper.photoviewer.core.GifDecoder;
import com.meizu.flyme.notepaper.photoviewer.ui.PhotoChildView;
import com.meizu.flyme.notepaper.photoviewer.ui.PhotoViewPager;
import com.meizu.flyme.notepaper.util.ImageViewData;
import com.meizu.notes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** The picture viewer opened on two pictures of a note. */
@RunWith(RobolectricTestRunner.class)
public class NotePreviewActivityTest {
    /**
     * Pictures written to the app's files directory; the tests compare the adapter items' Uri
     * paths against these paths.
     */
    private File first;
    private File second;
    private NotePreviewActivity activity;
    private PhotoViewPager pager;

    @Before
    public void openOnSecondOfTwo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One landscape picture (400x300) and one portrait picture (300x600); the sizes passed to
        // data below match them.
        first = picture(context, "first.png", 400, 300);
        second = picture(context, "second.png", 300, 600);
        ArrayList<ImageViewData> list = new ArrayList<ImageViewData>();
        list.add(data(first, 400, 300));
        list.add(data(second, 300, 600));
        // Only the current item, index 1, gets a drawing name, and the edit-drawing test works on
        // that item.
        list.get(1).drawingName = "drawing_1.png";
        // With "current_index" 1 the viewer opens on the second picture, which the first test
        // checks.
        Intent intent = new Intent(context, NotePreviewActivity.class)
                .putExtra("file_list", list).putExtra("current_index", 1);
        activity = Robolectric.buildActivity(NotePreviewActivity.class, intent).setup().get();
        pager = (PhotoViewPager) activity.findViewById(R.id.photo_pager);
        // Polls for loading that completes after setup(): waitFor idles the main looper between
        // checks, for up to 500 rounds of 10 ms.
        waitFor(() -> activity.imageAdapter.getCount() == 2 && pager.getCurrentView() != null);
    }

    @Test
    public void opensOnGivenIndexAndSwipeSelectsTheOther() {
        assertEquals(1, pager.getCurrentItem());
        assertEquals(second.getPath(), activity.imageAdapter.getCurrentItem().getUri().getPath());
        // swipeRight drags from left to right, which moves to the previous page: index 1 becomes
        // 0.
        swipeRight();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(first.getPath(), activity.imageAdapter.getCurrentItem().getUri().getPath());
    }

    @Test
    public void singleTapShowsOrHidesTheActionBar() {
        float cx = pager.getWidth() / 2f;
        float cy = pager.getHeight() / 2f;
        assertTrue(activity.getSupportActionBar().isShowing());
        // The first tap must hide the bar (false) and the second must show it again (true); each
        // round is a DOWN and an UP 50 ms apart at the centre.
        for (boolean showing : new boolean[]{false, true}) {
            long t = SystemClock.uptimeMillis();
            touch(t, MotionEvent.ACTION_DOWN, cx, cy, 0, 0, 1);
            touch(t + 50, MotionEvent.ACTION_UP, cx, cy, 0, 0, 1);
            // Running two seconds of looper time also delivers a single tap that is confirmed only
            // after the double-tap timeout.
            settle();
            assertEquals(showing, activity.getSupportActionBar().isShowing());
        }
    }

    @Test
    public void saveWritesCurrentPictureToGallery() throws Exception {
        // The public Pictures directory is created here and later walked recursively, so exactly
        // one file must appear under it.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        shadowOf(activity).clickMenuItem(R.id.action_save_picture);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is the save choice, as the success toast and the new file show.
        shadowOf(dialog).clickOnItem(0);
        // The save result arrives later, so the test polls for the toast rather than checking at
        // once.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.save_to_gallery_success), ShadowToast.getTextOfLatestToast());
        ArrayList<File> saved = new ArrayList<File>();
        collect(pictures, saved);
        assertEquals(1, saved.size());
        // The saved file is byte-for-byte equal to the second picture, so the current item's file
        // is copied as it is.
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(saved.get(0).toPath()));
    }

    @Test
    public void editedDrawingReloadsTheList() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_edit_drawing);
        // Edit drawing starts NoteDrawActivity with the current picture's path under
        // "preview_bitmap_uri".
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteDrawActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(second.getPath(), started.getStringExtra("preview_bitmap_uri"));
        File edited = picture(activity, "edited.png", 200, 200);
        // The result returns a new path under the same key; the viewer replaces the current item
        // with it and stays on index 1.
        shadowOf(activity).receiveResult(started, NotePreviewActivity.RESULT_OK,
                new Intent().putExtra("preview_bitmap_uri", edited.getPath()));
        waitFor(() -> edited.getPath().equals(activity.imageAdapter.getCurrentItem().getUri().getPath()));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void pinchZoomsAndDoubleTapRestores() {
        // This is the current page's view; a portrait picture at fit scale is not wider than the
        // view.
        PhotoChildView view = (PhotoChildView) pager.getCurrentView();
        assertFalse(view.isWiderThanView());
        float cx = pager.getWidth() / 2f;
        float cy = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two fingers 60 px apart at the centre; this DOWN passes pointers=1, so only the first
        // finger's coordinates are used.
        touch(t, MotionEvent.ACTION_DOWN, cx - 30, cy, cx + 30, cy, 1);
        // Shifting index 1 into POINTER_DOWN adds the second finger as pointer 1.
        touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 30, cy, cx + 30, cy, 2);
        // Each move spreads each finger 12 px further out; after ten steps the span is 60 + 2*120
        // = 300 px, which matches the ±150 used on release.
        for (int i = 1; i <= 10; i++) {
            touch(t + i * 16, MotionEvent.ACTION_MOVE, cx - 30 - i * 12, cy, cx + 30 + i * 12, cy, 2);
        }
        // POINTER_UP for index 1 and then UP for the remaining finger end the pinch.
        touch(t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 150, cy, cx + 150, cy, 2);
        touch(t + 200, MotionEvent.ACTION_UP, cx - 150, cy, cx + 150, cy, 1);
        settle();
        assertTrue(view.isWiderThanView());

        t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart form a double tap, which must bring the view back to fit scale.
        for (int i = 0; i < 2; i++) {
            touch(t + i * 100, MotionEvent.ACTION_DOWN, cx, cy, 0, 0, 1);
            touch(t + i * 100 + 50, MotionEvent.ACTION_UP, cx, cy, 0, 0, 1);
        }
        settle();
        assertFalse(view.isWiderThanView());
        // The pinch is over, so the pager pages again.
        swipeRight();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void gifFramesAreReadInTheBackground() throws Exception {
        // a 1x1 GIF of two frames, 100 ms each
        byte[] head = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1};
        byte[] frame = {0x21, (byte) 0xf9, 4, 0, 10, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0};
        // The GIF is written to the files directory and opened through the content resolver by a
        // file Uri.
        File gif = new File(activity.getFilesDir(), "two.gif");
        Files.write(gif.toPath(), concat(head, frame, frame, new byte[]{0x3b}));
        GifDecoder decoder = new GifDecoder();
        final int[] told = {0};
        // The listener counts notifications; the test needs at least two.
        decoder.setListener(() -> told[0]++);
        assertTrue(decoder.openAsync(activity.getContentResolver(), Uri.fromFile(gif)));
        // Integer.MAX_VALUE is read here as "frame count not known yet"; the loop waits up to 300
        // x 10 ms for the background read.
        for (int i = 0; i < 300 && decoder.getMaxFrames() == Integer.MAX_VALUE; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, decoder.getMaxFrames());
        // Index 1 is the second frame; its delay is in milliseconds.
        assertEquals(100, decoder.getFrame(1).delay);
        assertTrue(told[0] >= 2);
    }

    @Test
    public void gifCutInItsColourTableFailsToOpen() throws Exception {
        // a 1x1 GIF whose two-colour table stops after two of its six bytes
        byte[] cut = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0};
        File gif = new File(activity.getFilesDir(), "cut.gif");
        Files.write(gif.toPath(), cut);
        // A file that ends inside its colour table makes openAsync return false straight away,
        // while the well-formed file returned true and was read afterwards.
        assertFalse(new GifDecoder().openAsync(activity.getContentResolver(), Uri.fromFile(gif)));
    }

    /**
     * Drags from 10% to 90% of the pager width in ten 20 ms steps of 8% each, then releases at the
     * same 90% point; for a width of 480, x runs from 48 to 432.
     */
    private void swipeRight() {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.1f;
        touch(t, MotionEvent.ACTION_DOWN, x, y, 0, 0, 1);
        for (int i = 1; i <= 10; i++) {
            touch(t + i * 20, MotionEvent.ACTION_MOVE, x + i * pager.getWidth() * 0.08f, y, 0, 0, 1);
        }
        touch(t + 220, MotionEvent.ACTION_UP, x + pager.getWidth() * 0.8f, y, 0, 0, 1);
        settle();
    }

    /**
     * Builds one or two finger pointers whose ids equal their index, which the shifted
     * POINTER_DOWN/UP actions rely on; x1 and y1 are ignored when pointers is 1. Sending the event
     * through dispatchTouchEvent lets the pager decide between paging and the child's zoom.
     */
    private void touch(long time, int action, float x0, float y0, float x1, float y1, int pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        float[][] xy = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i][0];
            coords[i].y = xy[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(time, time, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        pager.dispatchTouchEvent(event);
        // Once dispatch returns, recycle hands the event back to MotionEvent's pool.
        event.recycle();
    }

    /**
     * Advances the paused main looper by two seconds, which runs delayed messages such as tap
     * timeouts and fling or scale animations.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Combines real sleeping, for work on other threads, with idling the main looper, for
     * callbacks posted back to it. After 500 rounds (about 5 s) it stops, and the final assert
     * fails.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /**
     * Writes a black PNG with one red pixel at its centre; for example, 400x300 puts the pixel at
     * (200,150).
     */
    private static File picture(Context context, String name, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(width / 2, height / 2, 0xff0000);
        File file = new File(context.getFilesDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static ImageViewData data(File file, int width, int height) {
        ImageViewData data = new ImageViewData();
        data.path = file.getPath();
        data.width = width;
        data.height = height;
        return data;
    }

    /**
     * Joins the arrays in order into one new array.
     */
    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /**
     * Walks the tree depth first and adds only non-directory entries.
     */
    private static void collect(File dir, ArrayList<File> files) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                collect(f, files);
            } else {
                files.add(f);
            }
        }
    }
}
