/*
 * Plays a 21-frame overlay. setup loads the frames through FrameLoader and places them in bounds
 * scaled to the content height. drawFrame, called with frames 0 up to 20, slides those bounds one
 * step right and raises the alpha on each call. setup must run after ScreenUtils.init and before
 * each replay, since frame 20 empties the bounds.
 */
package com.meizu.cloud.painter.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class FrameAnimator {
    private List<Bitmap> bitmaps;
    private RectF bounds;
    private float step;
    private int alpha = 0;
    private FrameLoader frames;
    private Paint paint;

    public FrameAnimator(Resources resources) {
        createFrames(resources);
    }

    private void createFrames(Resources resources) {
        frames = new FrameLoader(resources);
    }

    public void setup(Paint colorPint, float colorShiftX) {
        paint = colorPint;
        alpha = 0;
        frames.load();
        bitmaps = frames.getFrames();

        float bgWidth = bitmaps.get(0).getWidth();
        float bgHeight = bitmaps.get(0).getHeight();

        // With a 1080-wide screen, a content height of 1920 and 1000x1600 frames, realWidth is
        // 1200 and realXOffset is 60, so the centred bounds span -60 to 1140. A colorShiftX of 140
        // gives baseOffset 400 and step 20, so the bounds start 400 to the left and are centred
        // again after 20 steps.
        float realWidth = ScreenUtils.contentHeight / bgHeight * bgWidth;
        float realXOffset = (realWidth - ScreenUtils.screenWidth) / 2;
        float baseOffset = ScreenUtils.screenWidth / 2 - colorShiftX;
        step = baseOffset / 20f;

        bounds = new RectF(-realXOffset, 0, realXOffset + ScreenUtils.screenWidth, ScreenUtils.contentHeight);
        bounds.offset(-baseOffset, 0);
    }

    public void drawFrame(int frame, Canvas canvas) {
        advance(frame);
        // Each frame is drawn in a translucent layer with the paint's rectangle over it, which
        // tints the frame.
        canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(bitmaps.get(frame), null, bounds, null);
        canvas.drawRect(bounds, paint);
        canvas.restore();
        if (frame == 20) {
            bounds.setEmpty();
        }
    }

    private void advance(int frame) {
        if (frame != 0) {
            bounds.offset(step, 0);
            // Alpha rises by 32 per advanced frame until it reaches 255 or more, and is then set
            // to 255.
            alpha = (alpha < 255) ? (alpha + 32) : 255;
        }
    }

    public void release() {
        frames.recycle();
    }
}
