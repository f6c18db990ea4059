package com.meizu.flyme.notepaper.photoviewer.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

/**
 * The region decoder of the selected page, shared by that page's tile decodes. cancel() ends the
 * request and frees the decoder; a decoder that arrives after that is freed at once.
 */
public class LoadRequest {
    private BitmapRegionDecoder decoder;
    private boolean cancelled;
    int viewWidth;
    int viewHeight;
    int orientation;

    public synchronized void setRegionDecoder(BitmapRegionDecoder decoder, int viewWidth, int viewHeight, int orientation) {
        if (cancelled) {
            decoder.recycle();
            return;
        }
        this.decoder = decoder;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Decodes one part of the image, downsampled by sampleSize; null once cancelled.
     */
    public synchronized Bitmap decodeRegion(Rect rect, int sampleSize) {
        if (decoder == null || decoder.isRecycled())
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return decoder.decodeRegion(rect, options);
    }

    public synchronized void cancel() {
        cancelled = true;
        if (decoder != null) {
            decoder.recycle();
            decoder = null;
        }
    }
}
