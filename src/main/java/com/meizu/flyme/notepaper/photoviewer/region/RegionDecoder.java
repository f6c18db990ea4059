/*
 * Job that creates a BitmapRegionDecoder for an ImageInfo's URI. It opens by path for file URIs
 * and through a read-only descriptor otherwise. It writes the decoder's dimensions back into the
 * ImageInfo and honors cancellation once the decoder exists.
 */
package com.meizu.flyme.notepaper.photoviewer.region;

import android.graphics.BitmapRegionDecoder;
import android.os.ParcelFileDescriptor;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;

import java.net.URLDecoder;

class RegionDecoder implements Job<BitmapRegionDecoder> {

    final ImageInfo info;

    RegionDecoder(ImageInfo info) {
        this.info = info;
    }

    @Override
    public BitmapRegionDecoder run(DecodeSignal task) {
        return decodeRegion(task);
    }

    /**
     * Creation failures are swallowed, so the result is null in that case. The signal is checked
     * only after creation; on cancellation the decoder is recycled and null is returned.
     */
    public BitmapRegionDecoder decodeRegion(final DecodeSignal f) {
        BitmapRegionDecoder newInstance = null;
        if ("file".equals(info.uri.getScheme())) {
            try {
                String path = URLDecoder.decode(info.uri.toString().substring("file://".length(), info.uri.toString().length()), "utf-8");
                newInstance = BitmapRegionDecoder.newInstance(path, false);
            } catch (Exception ex) {}
        } else {
            ParcelFileDescriptor fd = null;
            try {
                fd = info.context.getContentResolver().openFileDescriptor(info.uri, "r");
                newInstance = BitmapRegionDecoder.newInstance(fd.getFileDescriptor(), false);
            } catch (Exception ex) {
                // do nothing
            } finally {
                // The descriptor is closed once newInstance returns, whether or not creation
                // succeeded.
                if (fd != null) {
                    try { fd.close(); } catch (Exception e) { }
                }

            }
        }
        // The decoder's real size replaces whatever the ImageInfo held, even before the
        // cancellation check.
        if (newInstance != null) {
            info.width = newInstance.getWidth();
            info.height = newInstance.getHeight();
        }
        if (f.isCancelled()) {
            if (newInstance != null) newInstance.recycle();
            return null;
        }
        return newInstance;
    }
}
