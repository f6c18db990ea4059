/*
 * Pools bitmaps for reuse by exact width and height, holding them only through weak references so
 * the garbage collector can still reclaim them. offer prunes cleared references and then adds the
 * bitmap, and obtain hands out a match and removes it from the list. Both lock on the pool while
 * they touch the list.
 */
package com.meizu.cloud.painter.utils;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BitmapPool {
    private ArrayList<WeakReference<Bitmap>> bitmaps;
    /**
     * Three shared pools, chosen through getInstance by index 0, 1 or 2.
     */
    private static BitmapPool[] pools = new BitmapPool[] { new BitmapPool(), new BitmapPool(), new BitmapPool() };

    public BitmapPool() {
        bitmaps = new ArrayList<WeakReference<Bitmap>>();
    }

    /**
     * Scans from the newest entry and drops cleared references along the way; returns null when no
     * bitmap matches.
     */
    public synchronized Bitmap obtain(int width, int height) {
        for (int i = bitmaps.size() - 1; i >= 0; i--) {
            WeakReference<Bitmap> ref = bitmaps.get(i);

            Bitmap bmp = ref.get();
            if (bmp != null) {
                if (bmp.getWidth() == width && bmp.getHeight() == height) {
                    bitmaps.remove(i);
                    return bmp;
                }
            } else {
                bitmaps.remove(ref);
            }
        }
        return null;
    }

    public void offer(Bitmap bitmap) {
        if (bitmap == null)
            return;
        synchronized (this) {
            for (int i = bitmaps.size() - 1; i >= 0; i--) {
                if (bitmaps.get(i).get() == null) {
                    bitmaps.remove(i);
                }
            }
            bitmaps.add(new WeakReference<Bitmap>(bitmap));
        }
    }

    public static BitmapPool getInstance(int poolId) {
        return pools[poolId];
    }
}
