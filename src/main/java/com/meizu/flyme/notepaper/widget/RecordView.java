/*
 * Draws an animated recording waveform made of three stacked translucent strokes, each tapered to
 * the center line at both edges. onSizeChanged lays out 37 x positions and a parabolic envelope.
 * onDraw builds each stroke from a sine table and, while not paused, shifts that table by one
 * sample, moves scrollOffset toward the target set by setProgress, and reposts itself every 20 ms.
 * setPause, setPauseEx and reset control that loop through the shared paused flag.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RecordView extends View {
    private int pointCount;
    private Path path;
    private float[] xPositions;
    private float centerY;
    private final Paint[] paints = new Paint[3];
    /**
     * White at three alpha levels, one per stroke: the first row is the most opaque and the later
     * rows are fainter.
     */
    private final int[] colors = new int[]{0x4CFFFFFF, 0x33FFFFFF, 0x19FFFFFF};
    private float[][] waveHeights;
    private float scrollOffset;
    private boolean paused;
    private float[] envelope;
    /**
     * Each later stroke's amplitude is this many pixels smaller than the previous stroke's.
     */
    private final int rowSpacing = 8;
    private float[] sinTable;
    /**
     * The distance scrollOffset still has to travel; onDraw consumes it 2 pixels per frame.
     */
    private float pendingScroll;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starting paused means onDraw draws once and schedules no further frames until setPause
        // or setPauseEx clears the flag.
        paused = true;
        // Each constructor builds the paints, arrays and path that onSizeChanged and onDraw read.
        init();
    }

    public RecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paused = true;
        init();
    }

    void init() {
        for (int i = 0; i < paints.length; i++) {
            paints[i] = new Paint();
            paints[i].setColor(colors[i]);
            paints[i].setStyle(Paint.Style.STROKE);
            // The first two strokes are 2 px wide and the faintest is 1 px.
            if (i < 2) {
                paints[i].setStrokeWidth(2);
            } else {
                paints[i].setStrokeWidth(1);
            }
            paints[i].setAntiAlias(true);
        }
        // 37 samples at 15 degrees each span 0 to 540 degrees, one and a half sine periods across
        // the width.
        pointCount = 37;
        xPositions = new float[pointCount];
        waveHeights = new float[paints.length][pointCount];
        envelope = new float[pointCount];
        sinTable = new float[pointCount];

        // one sample every 15 degrees
        for (int i = 0; i < pointCount; ++i) {
            sinTable[i] = (float) Math.sin(i * 15 * Math.PI / 180);
        }
        path = new Path();
        path.setFillType(Path.FillType.WINDING);
    }

    @Override
    protected void onSizeChanged(int w, 
                                 int h, 
                                 int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float halfHeight = h / 2.0f;
        for (int i = 0; i < pointCount; i++) {
            // This is integer arithmetic: with w = 360 each step is 10 pixels, and the last point
            // lands exactly on w.
            xPositions[i] = w * i / (pointCount - 1);
            // parabola that is 0 at both edges and 1 in the middle
            envelope[i] = -4 * xPositions[i] * xPositions[i] / (w * w)
                    + 4 * xPositions[i] / w;
            centerY = halfHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pointIndex;
        int rowIndex;
        float bottom = getHeight() / 2.0f;

        getWidth();
        for (int rowIdex = 0; rowIdex < paints.length; rowIdex++) {
            path.reset();
            float lastX = xPositions[0];
            for (pointIndex = 0; pointIndex < pointCount; pointIndex++) {
                // Amplitude drops by 8 per row and is clamped at 0. With scrollOffset 30 the rows
                // get 28, 20 and 12; with scrollOffset 0 every stroke is flat.
                float amplitude = scrollOffset - 2 - rowIdex*rowSpacing;

                amplitude = amplitude < 0 ? 0 : amplitude;
                waveHeights[rowIdex][pointIndex] = amplitude
                        * sinTable[pointIndex] + bottom;

                if (pointIndex == 0) {
                    // envelope[0] is 0, so every path starts on the vertical center.
                    path.moveTo(xPositions[0], waveHeights[rowIdex][0] * envelope[0] + bottom);
                } else {
                    // Each segment uses the previous sample as its control point. Heights are
                    // measured from the center and scaled by the envelope, so both ends pinch to
                    // the center line.
                    path.quadTo(lastX, (waveHeights[rowIdex][pointIndex - 1] - bottom) * envelope[pointIndex - 1]
                            + bottom, xPositions[pointIndex], (waveHeights[rowIdex][pointIndex] - bottom)
                            * envelope[pointIndex] + bottom);
                    lastX = xPositions[pointIndex];
                }
            }
            canvas.drawPath(path, paints[rowIdex]);
        }

        if (!paused) {
            // shift the wave by one sample, wrapping at 360 degrees
            float temp = sinTable[0];
            // Moves each sample one slot to the right. Index 0 receives the old value at index 23,
            // read just before index 24 is overwritten, so the first 24 samples cycle like one
            // 360-degree period.
            for (rowIndex = (sinTable.length - 1); rowIndex > 0; rowIndex--) {
                if ((rowIndex * 15) == 360)
                    temp = sinTable[rowIndex - 1];
                sinTable[rowIndex] = sinTable[rowIndex - 1];
            }
            sinTable[0] = temp;

            // Example: with pendingScroll 5, three frames add 2 each, and the last one clamps
            // pending from -1 to 0, so scrollOffset rises by 6.
            if (pendingScroll < 0) {
                scrollOffset -= 2.0f;
                pendingScroll += 2.0f;
                pendingScroll = pendingScroll > 0 ? 0 : pendingScroll;
            } else if (pendingScroll > 0) {
                scrollOffset += 2.0f;
                pendingScroll -= 2.0f;
                pendingScroll = pendingScroll < 0 ? 0 : pendingScroll;
            }

            // Schedules the next frame; the loop ends as soon as paused is true at draw time.
            postInvalidateDelayed(20);
        }
    }

    public synchronized void setPause(boolean pause) {
        if (paused != pause) {
            // Resuming needs an explicit invalidate, because the paused onDraw stopped reposting
            // frames.
            if (paused) invalidate();
            paused = pause;
        }
    }

    public void setProgress(float amplitude) {
        // The target offset is (centerY + amplitude*centerY)/2: with centerY 100, amplitude 0
        // gives 50 and amplitude 1 gives 100. Only the difference from the current offset is
        // stored, and onDraw walks it off.
        pendingScroll = (centerY + amplitude * centerY) / 2 - scrollOffset;
    }

    public void reset() {
        scrollOffset = 0;
        paused = true;
    }

    /**
     * Pausing flattens the wave to offset 0, while resuming jumps straight to centerY. Both cases
     * redraw.
     */
    public synchronized void setPauseEx(boolean pause) {
        if(pause){
            scrollOffset = 0;
        }else{
            scrollOffset = centerY;
        }
        paused = pause;
        invalidate();
    }
}
