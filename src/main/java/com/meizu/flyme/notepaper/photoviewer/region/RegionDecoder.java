package com.meizu.flyme.notepaper.photoviewer.region;

import android.graphics.BitmapRegionDecoder;
import android.os.ParcelFileDescriptor;

import com.meizu.flyme.notepaper.photoviewer.core.BitmapLoader2;
import com.meizu.flyme.notepaper.photoviewer.core.CancellableTask;

import java.net.URLDecoder;

class RegionDecoder implements BitmapLoader2 {

    final ImageInfo info;

    RegionDecoder(ImageInfo info) {
        this.info = info;
    }

    @Override
    public Object load(CancellableTask task) {
        return decodeRegion(task);
    }

    public BitmapRegionDecoder decodeRegion(final CancellableTask f) {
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
                if (fd != null) {
                    try { fd.close(); } catch (Exception e) { }
                }

            }
        }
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
