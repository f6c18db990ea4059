/*
 * Holds one bitmap LruCache for the process. init creates it lazily, and clear evicts every entry.
 * Both methods lock the instance, and clear before init does nothing.
 */
package com.meizu.flyme.notepaper.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The process's bitmap cache, an eighth of the heap, emptied when memory is trimmed.
 */
public class ImageCacheManager {
    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    private LruCache<String, Bitmap> cache;

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (cache == null) {
            // Example: a 256 MB heap limit gives a 32 MB budget. The min keeps the value inside
            // the int range that LruCache takes.
            int size = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
            cache = new LruCache<String, Bitmap>(size) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Sizes are counted in bytes, so the budget above is in bytes too.
                    return value.getByteCount();
                }
            };
        }
    }

    public synchronized void clear() {
        if (cache != null) {
            cache.evictAll();
        }
    }
}
