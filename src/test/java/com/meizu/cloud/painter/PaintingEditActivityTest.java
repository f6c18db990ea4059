/*
 * Drives NoteDrawActivity under Robolectric with native graphics, so bitmaps hold real pixels that
 * the tests can read back. Before each test, openDrawing saves a brush layer, opens the screen on
 * it and waits for paper 3. The helpers then feed touch streams to painterView and idle the main
 * looper, so the results are in place before the asserts. The tests cover loading, saving on
 * finish, discarding on back, undo and redo, the cut tool, recreation, the eye dropper and a
 * broken picked file.
 */
package com.meizu.cloud.painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meizu.flyme.notepaper.app.NoteDrawActivity;
import com.meizu.flyme.notepaper.util.MobEventUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The drawing screen as a note opens it: NoteDrawActivity with a saved drawing on paper 3.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingEditActivityTest {
  /**
   * JUnit deletes this folder after each test, so every test writes its own pair of files.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private File preview;
  private File brush;
  private NoteDrawActivity activity;
  private ActivityController<NoteDrawActivity> controller;

  @Before
  public void openDrawing() throws Exception {
    MobEventUtil.init(RuntimeEnvironment.getApplication());
    // The preview file is not created here. The discard test relies on that and checks that it
    // still does not exist afterwards.
    preview = new File(folder.getRoot(), "drawing_1.png");
    brush = new File(folder.getRoot(), "drawing_1_2.png");
    // The saved brush layer: its top-left quarter is red.
    Bitmap layer = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    // Everything outside the quarter stays fully transparent, which opensTheSavedDrawingOnItsPaper
    // checks at the opposite corner.
    layer.eraseColor(Color.TRANSPARENT);
    for (int x = 0; x < 4; x++) {
      for (int y = 0; y < 4; y++) {
        layer.setPixel(x, y, Color.RED);
      }
    }
    try (FileOutputStream out = new FileOutputStream(brush)) {
      layer.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The extras carry plain file paths under the uri keys, and the finish test expects the same
    // paths back in the result.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteDrawActivity.class)
        .putExtra("theme", 3)
        .putExtra("preview_bitmap_uri", preview.getPath())
        .putExtra("brush_bitmap_uri", brush.getPath());
    controller = Robolectric.buildActivity(NoteDrawActivity.class, intent).setup();
    activity = controller.get();
    // Loading is handed to other threads, so tests wait until theme 3 is current before they touch
    // the view.
    waitFor(() -> activity.painterView.getCurrentTheme() == 3);
  }

  @Test
  public void opensTheSavedDrawingOnItsPaper() {
    Bitmap mask = activity.painterView.getMaskLayer();
    // The probes at 1/8 and 7/8 of the mask fall inside the red quarter and the transparent corner
    // whatever size the 8×8 layer is scaled to. For an 800-pixel mask they are pixels 100 and 700.
    assertEquals(Color.RED, mask.getPixel(mask.getWidth() / 8, mask.getHeight() / 8));
    assertEquals(0, Color.alpha(mask.getPixel(mask.getWidth() * 7 / 8, mask.getHeight() * 7 / 8)));
    // A freshly opened drawing counts as unchanged, so finish stays disabled until a stroke is
    // made.
    assertFalse(activity.painterView.hasUnsavedChanges());
    assertFalse(menuItem(IdResources.action_finish).isEnabled());
  }

  @Test
  public void strokeThenFinishWritesBothFilesAndReturnsTheDrawing() throws Exception {
    // stroke(200) passes through (230, 225), the pixel checked below.
    stroke(200);
    assertTrue(menuItem(IdResources.action_finish).isEnabled());
    shadowOf(activity).clickMenuItem(IdResources.action_finish);
    // The looper is idled until the activity is finishing, so the result and files are in place.
    waitFor(() -> activity.isFinishing());

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    // Both old_uri and preview_bitmap_uri carry the preview path given in the intent.
    assertEquals(preview.getPath(), result.getStringExtra("old_uri"));
    assertEquals(preview.getPath(), result.getStringExtra("preview_bitmap_uri"));
    assertEquals(brush.getPath(), result.getStringExtra("brush_bitmap_uri"));
    assertEquals(3, result.getIntExtra("theme", -1));
    Bitmap savedBrush = decode(brush);
    Bitmap savedPreview = decode(preview);
    // The stroke is opaque in the brush file, while its untouched far corner stays transparent.
    assertEquals(255, Color.alpha(savedBrush.getPixel(230, 225)));
    assertEquals(0, Color.alpha(savedBrush.getPixel(savedBrush.getWidth() - 10, savedBrush.getHeight() - 10)));
    // Where the stroke lies, the preview holds the same colour as the brush layer.
    assertEquals(savedBrush.getPixel(230, 225), savedPreview.getPixel(230, 225));
    // The paper shows where nothing is drawn.
    assertEquals(255, Color.alpha(savedPreview.getPixel(savedPreview.getWidth() - 10, savedPreview.getHeight() - 10)));
  }

  @Test
  public void backAfterAChangeAsksToSaveAndDiscardLeavesTheFilesAlone() throws Exception {
    // Taken before the stroke, so an unchanged time after discarding shows that the brush file was
    // not rewritten.
    long saved = brush.lastModified();
    stroke(200);
    activity.onBackPressed();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Back with unsaved changes opens a dialog instead of finishing.
    assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
    assertFalse(activity.isFinishing());

    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // The negative button is the discard choice, and idling lets its click finish the activity.
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
    // The preview did not exist before, so its absence shows that nothing was saved.
    assertFalse(preview.exists());
    assertEquals(saved, brush.lastModified());
  }

  @Test
  public void undoTwiceAndRedoTwice() throws Exception {
    // The two strokes cross x 230 at y 275 and at y 375.
    stroke(250);
    stroke(350);
    Bitmap mask = activity.painterView.getMaskLayer();
    assertEquals(255, Color.alpha(mask.getPixel(230, 275)));
    assertEquals(255, Color.alpha(mask.getPixel(230, 375)));

    menu(IdResources.action_undo);
    menu(IdResources.action_undo);
    mask = activity.painterView.getMaskLayer();
    assertEquals(0, Color.alpha(mask.getPixel(230, 275)));
    assertEquals(0, Color.alpha(mask.getPixel(230, 375)));
    // Undo stops at the opened drawing: the saved red quarter survives, and undo is disabled once
    // both strokes are gone.
    assertEquals(Color.RED, mask.getPixel(mask.getWidth() / 8, mask.getHeight() / 8));
    assertFalse(menuItem(IdResources.action_undo).isEnabled());
    assertTrue(menuItem(IdResources.action_redo).isEnabled());

    menu(IdResources.action_redo);
    menu(IdResources.action_redo);
    mask = activity.painterView.getMaskLayer();
    assertEquals(255, Color.alpha(mask.getPixel(230, 275)));
    assertEquals(255, Color.alpha(mask.getPixel(230, 375)));
    // Redo is used up after both strokes are restored.
    assertFalse(menuItem(IdResources.action_redo).isEnabled());
  }

  @Test
  public void backDropsAMovedCutFromWhatIsShown() {
    stroke(200);
    // The colour shown on the stroke before the cut tool is used.
    int drawn = activity.painterView.getPainting().getPixel(230, 225);
    activity.findViewById(IdResources.action_cut).performClick();
    // The first drag outlines the box from (150, 150) to (350, 300) around the stroke and ends 5
    // pixels below its start, closing the outline.
    drag(new float[] {150, 350, 350, 150, 150}, new float[] {150, 150, 300, 300, 155});
    // The second drag starts on the stroke inside the outline and moves it 100 pixels down.
    drag(new float[] {230, 230, 230}, new float[] {225, 275, 325});
    // The cut is still pending when back is pressed.
    assertTrue(activity.painterView.getInCutCommit());
    activity.onBackPressed();
    // After back, the shown painting again holds its pre-cut colour at (230, 225).
    assertEquals(drawn, activity.painterView.getPainting().getPixel(230, 225));
  }

  @Test
  public void strokesStayAcrossRotation() throws Exception {
    stroke(200);
    int drawn = activity.painterView.getPainting().getPixel(230, 225);
    // recreate() gives a new activity instance, so the field is reassigned and the load is awaited
    // again.
    activity = controller.recreate().get();
    waitFor(() -> activity.painterView.getCurrentTheme() == 3);
    assertEquals(255, Color.alpha(activity.painterView.getMaskLayer().getPixel(230, 225)));
    assertEquals(drawn, activity.painterView.getPainting().getPixel(230, 225));
    // The stroke survives without having been saved, so the drawing still counts as changed.
    assertTrue(activity.painterView.hasUnsavedChanges());
    // The brush draws again after rotation.
    stroke(300);
    // (230, 325) lies on stroke(300).
    assertEquals(255, Color.alpha(activity.painterView.getMaskLayer().getPixel(230, 325)));
  }

  @Test
  public void eyeDropperColourStaysWhenTheBrushChanges() {
    activity.painterView.setBrushColor(Color.BLUE);
    stroke(200);
    longPressOnTheStroke();
    // Red is set directly after blue was picked, yet choosing the marker brush again brings back
    // the picked blue.
    activity.painterView.setBrushColor(Color.RED);
    activity.findViewById(IdResources.action_brush).performClick();
    activity.findViewById(IdResources.brush_marker).performClick();
    assertEquals(Color.BLUE, activity.painterView.getBrush().getColor());
  }

  @Test
  public void blackTakenByTheEyeDropperStaysAfterPauseAndResume() {
    activity.painterView.setBrushColor(Color.BLACK);
    stroke(200);
    longPressOnTheStroke();
    // A pause and resume cycle must not lose the picked black.
    controller.pause().resume();
    activity.findViewById(IdResources.action_brush).performClick();
    activity.findViewById(IdResources.brush_marker).performClick();
    assertEquals(Color.BLACK, activity.painterView.getBrush().getColor());
  }

  @Test
  public void aPickedFileThatIsNoPictureLoadsAsNothing() throws Exception {
    File picked = folder.newFile("x.png");
    Files.write(picked.toPath(), "not a picture".getBytes(StandardCharsets.US_ASCII));
    // Bytes that are not an image give a null bitmap rather than an exception.
    assertNull(new ImageLoadTask(activity, Uri.fromFile(picked)).loadBitmap(null));
  }

  /** Holds a finger on (230, 225), on a stroke at y 200, so the eye dropper takes its colour. */
  private void longPressOnTheStroke() {
    long t = SystemClock.uptimeMillis();
    activity.painterView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 230, 225, 0));
    // Advancing the clock past the long-press timeout lets the long-press callback run while the
    // finger is still down.
    ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
    activity.painterView.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 230, 225, 0));
  }

  /** A stroke from (170, y) to (290, y + 50), through (230, y + 25), right of the saved quarter. */
  private void stroke(float y) {
    long t = SystemClock.uptimeMillis();
    activity.painterView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 170, y, 0));
    // Ten moves of 12 by 5 pixels, 20 ms apart. The fifth move lands at (230, y + 25).
    for (int i = 1; i <= 10; i++) {
      activity.painterView.dispatchTouchEvent(
          MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 170 + i * 12, y + i * 5, 0));
    }
    activity.painterView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 290, y + 50, 0));
    // Idling runs whatever the touch stream posted to the main looper.
    ShadowLooper.idleMainLooper();
  }

  /**
   * Sends DOWN at the first point, one MOVE for each later point 40 ms apart, and UP at the last
   * point 300 ms after DOWN. Both arrays must have the same length, with at least one point.
   */
  private void drag(float[] xs, float[] ys) {
    long t = SystemClock.uptimeMillis();
    activity.painterView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], ys[0], 0));
    for (int i = 1; i < xs.length; i++) {
      activity.painterView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_MOVE, xs[i], ys[i], 0));
    }
    int last = xs.length - 1;
    activity.painterView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, xs[last], ys[last], 0));
    ShadowLooper.idleMainLooper();
  }

  private void menu(int id) throws Exception {
    shadowOf(activity).clickMenuItem(id);
    // Undo and redo complete off the main thread, and operationIdle shows when the menu action is
    // done.
    waitFor(() -> ((PaintingEditActivity) activity).operationIdle);
  }

  private MenuItem menuItem(int id) {
    // Items are looked up in the edit toolbar's menu so that their enabled state can be asserted.
    return ((Toolbar) activity.findViewById(IdResources.edit_toolbar)).getMenu().findItem(id);
  }

  private static Bitmap decode(File file) throws Exception {
    try (FileInputStream in = new FileInputStream(file)) {
      // Reads the written PNG back so that its pixels can be checked.
      return BitmapFactory.decodeStream(in);
    }
  }

  /** Runs the main looper until the work handed to other threads has come back. */
  private static void waitFor(Callable<Boolean> done) throws Exception {
    // Runs at most 200 rounds of a 10 ms sleep plus a looper idle, about two seconds. The final
    // assert fails the test if the condition never held.
    for (int i = 0; i < 200 && !done.call(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(done.call());
  }
}
