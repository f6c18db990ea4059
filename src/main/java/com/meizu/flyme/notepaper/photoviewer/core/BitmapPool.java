/*
 * Keeps weakly held bitmaps for reuse by exact size, so pooled bitmaps can still be
 * garbage-collected when nothing else references them. Both methods lock the pool object, and both
 * drop cleared references whenever they scan.
 */
package com.meizu.flyme.notepaper.photoviewer.core;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BitmapPool {
    private ArrayList<WeakReference<Bitmap>> bitmaps = new ArrayList<>();

    /**
     * Three pool instances held statically, separate from any pool a caller creates.
     */
    static private BitmapPool[] sharedPools = new BitmapPool[]{
            new BitmapPool(),
            new BitmapPool(),
            new BitmapPool()
    };

    /**
     * Scans from the most recently added entry backwards, so removals don't shift the indices
     * still to be visited. It returns and removes the first live bitmap whose width and height
     * both match, or null if none matches.
     */
    public synchronized Bitmap takeBitmap(int width, int height) {
        for (int i = bitmaps.size() - 1; i >= 0; i--) {
            WeakReference<Bitmap> wb = bitmaps.get(i);
            Bitmap b = wb.get();
            if (b == null) {
                bitmaps.remove(wb);
                continue;
            }
            if (b.getWidth() == width && b.getHeight() == height) {
                bitmaps.remove(i);
                return b;
            }
        }
        return null;
    }

    /**
     * Prunes cleared references before adding. Nothing checks for duplicates, so putting the same
     * bitmap twice stores two entries.
     */
    public void putBitmap(Bitmap b) {
        if (b == null) return;
        synchronized (this) {
            for (int i = bitmaps.size() - 1; i >= 0; i--) {
                WeakReference<Bitmap> wb = bitmaps.get(i);
                if (wb.get() == null) bitmaps.remove(i);
            }

            bitmaps.add(new WeakReference<>(b));
        }
    }

}
