/*
 * Drives a PainterView inside a Robolectric activity that uses native graphics. It feeds the view
 * synthetic touch gestures and reads its painting back pixel by pixel. setUp builds one prepared
 * view, and prepare and pick configure whichever view the field holds. touch and stroke build
 * gestures whose events share one down time, while the paused main looper moves the clock 10 ms
 * per event. pixels snapshots the painting so two states can be compared exactly; the last test
 * checks ViewerGestureListener's zoom mapping with no view at all.
 */
package com.meizu.cloud.painter.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meizu.cloud.painter.utils.ScreenUtils;
import com.meizu.cloud.painter.utils.ViewerGestureListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PainterViewTest {
    private Activity activity;
    private PainterView view;
    private long downTime;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As the drawing screen starts: screen sizes, then the view on a white page with a red pen.
        ScreenUtils.init(activity);
        view = prepare(new PainterView(activity));
    }

    private PainterView prepare(PainterView view) {
        // The screen always listens; a listener that ignores everything stands in for it here.
        view.setPaintStateListener((PaintStateListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {PaintStateListener.class}, (p, m, a) -> null));
        // pick acts on the field, not on the parameter, so the field must point at this view
        // first; otherwise the brush would be set on the previous view, or on null during setUp.
        this.view = view;
        pick(1, 10);
        view.setPaperBitmap(Color.WHITE, null);
        return view;
    }

    /** A brush with its settings, in the order the screen applies them. */
    private void pick(int type, int width) {
        view.setBrush(type);
        view.setBrushWidth(width);
        // Alpha and colour are reset on every call, so switching brush type inside a test still
        // draws opaque red.
        view.setBrushAlpha(255);
        view.setBrushColor(Color.RED);
    }

    private void touch(int action, float x, float y) {
        // All events of one gesture carry the down time set by stroke or by the test, with the
        // current clock as their event time.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Recycling hands the event back once it has been dispatched; idling then runs posted work
        // and advances the clock 10 ms, so the next event is strictly later.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
    }

    private void stroke(float x0, float x1, float y) {
        // One down time per gesture, with a move every 10 px from x0 + 10 through x1: 40 to 200
        // gives moves at 50, 60, ..., 200, then the up at 200.
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x0, y);
        for (float x = x0 + 10; x <= x1; x += 10) {
            touch(MotionEvent.ACTION_MOVE, x, y);
        }
        touch(MotionEvent.ACTION_UP, x1, y);
    }

    private int[] pixels() {
        Bitmap painting = view.getPainting();
        int[] pixels = new int[painting.getWidth() * painting.getHeight()];
        // A stride equal to the width packs the rows end to end, so two snapshots are equal only
        // if every pixel matches.
        painting.getPixels(pixels, 0, painting.getWidth(), 0, 0, painting.getWidth(), painting.getHeight());
        return pixels;
    }

    @Test
    public void strokeChangesPaintingAndUndoRedoRestoreIt() {
        int[] blank = pixels();
        stroke(40, 200, 100);
        int[] drawn = pixels();
        assertFalse(Arrays.equals(blank, drawn));
        // (120, 100) lies midway along the 10-wide stroke at y = 100, so it must be pure red.
        assertEquals(Color.RED, view.getPainting().getPixel(120, 100));

        // The screen refreshes the painting after undo and redo.
        view.undo();
        view.refreshPainting();
        // Undo must restore the blank painting exactly, not merely remove most of the red.
        assertArrayEquals(blank, pixels());
        assertTrue(view.hasRedoable());

        view.redo();
        view.refreshPainting();
        assertArrayEquals(drawn, pixels());
    }

    @Test
    public void redoAfterASettingChangeRedrawsTheStroke() {
        stroke(40, 200, 100);
        int[] drawn = pixels();
        view.undo();
        view.setBrushColor(Color.BLUE);
        // Redo must replay the stroke in the colour it was drawn with; the blue picked in between
        // must not leak into it.
        view.redo();
        view.refreshPainting();
        assertArrayEquals(drawn, pixels());
    }

    @Test
    public void everyBrushDrawsAndTheErasersWipe() {
        // 1 pen, 2 pencil, 3 marker, 4 watercolour, 5 soft charcoal, 6 chalk; 0 and 7 erase.
        float y = 30;
        // Rows sit 40 px apart from y = 30 (30, 70, ..., 230), so each 10-wide stroke lands on
        // untouched paper and must change some pixel.
        for (int type = 1; type <= 6; type++, y += 40) {
            int[] before = pixels();
            pick(type, 10);
            stroke(40, 200, y);
            assertFalse("brush " + type, Arrays.equals(before, pixels()));
        }
        for (int type : new int[] {0, 7}) {
            // Both erasers run 60 wide over the pen row at y = 30; the second passes over paper
            // that is already wiped and must still leave white.
            pick(type, 60);
            stroke(10, 300, 30);
            assertEquals("eraser " + type, Color.WHITE, view.getPainting().getPixel(120, 30));
        }
    }

    @Test
    public void softEraserBlurFadesPastTheStrokeWidth() {
        pick(1, 60);
        stroke(10, 300, 100);
        pick(7, 10);
        stroke(40, 200, 100);
        // The blur reaches beyond the width: 14 px from the line the red is partly wiped.
        int edge = view.getPainting().getPixel(120, 114);
        assertTrue(edge != Color.RED && edge != Color.WHITE);
    }

    @Test
    public void eyeDropperReportsColourUnderIt() {
        stroke(40, 200, 100);
        final List<Integer> sampled = new ArrayList<>();
        // A one-element array lets the anonymous listener store the final colour for the assert.
        final int[] taken = {0};
        view.setOnEyeDropperChangedListener(new EyeDropperChangeListener() {
            @Override public void onEyeDropperStart() {}
            @Override public void onColorSampled(int color, boolean atPaper) { sampled.add(color); }
            @Override public void onEyeDropperEnd(int color, boolean atPaper) { taken[0] = color; }
        });

        // Long-press on the stroke, drag onto the white page, release.
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 120, 100);
        // Idling past the long-press timeout while the finger stays down lets the long press fire,
        // so the first sample is taken on the stroke.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200,
                TimeUnit.MILLISECONDS);
        assertEquals(Color.RED, (int) sampled.get(0));
        // y = 250 is far from the 10-wide stroke at y = 100, so the dropper now sits on white
        // paper.
        touch(MotionEvent.ACTION_MOVE, 120, 250);
        touch(MotionEvent.ACTION_UP, 120, 250);
        assertEquals(Color.WHITE, taken[0]);
    }

    @Test
    public void longPressOnDeleteLeavesTheNextPasteMovable() {
        // A 100x100 paste sits in the middle of the screen, its delete handle on the top-left corner.
        float cx = ScreenUtils.screenWidth / 2f;
        float cy = ScreenUtils.screenHeight / 2f;
        view.setSelectionBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        downTime = SystemClock.uptimeMillis();
        // The finger is held on the delete handle past the long-press timeout; after release the
        // paste must be gone, so a long press still counts as a delete.
        touch(MotionEvent.ACTION_DOWN, cx - 50, cy - 50);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200,
                TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_UP, cx - 50, cy - 50);
        assertFalse(view.isPasting());

        view.setSelectionBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // A drag that starts at the centre, inside the new paste, must leave the view still
        // pasting.
        stroke(cx, cx + 40, cy);
        assertTrue(view.isPasting());
    }

    @Test
    public void zoomMapsPointsBothWays() {
        ViewerGestureListener mapping = new ViewerGestureListener(300, 400, null);
        // Scale 2 about (100, 100) maps x to 100 + 2(x - 100), so the inverse of 110 is 100 + 10 /
        // 2 = 105.
        mapping.onScaleBegin(100, 100);
        mapping.onScale(100, 100, 2f);
        // The point under the pinch stays put, its neighbours spread out, and the mapping inverts.
        assertEquals(100f, mapping.inverseX(100), 0.001f);
        assertEquals(105f, mapping.inverseX(110), 0.001f);
        assertEquals(37f, mapping.inverseY(mapping.transformY(37)), 0.001f);
        // The destination width doubles the first constructor argument: 300 x 2 = 600.
        assertEquals(600f, mapping.getDstRect().width(), 0.001f);
        // The first back press undoes the zoom, leaving 110 mapped to itself; with nothing left to
        // undo, the second press returns false.
        assertTrue(mapping.onBackPressed());
        assertEquals(110f, mapping.inverseX(110), 0.001f);
        assertFalse(mapping.onBackPressed());
    }
}
