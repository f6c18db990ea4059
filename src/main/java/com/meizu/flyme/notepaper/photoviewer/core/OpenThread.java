package com.meizu.flyme.notepaper.photoviewer.core;

import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

/**
 * Reads the frames of an opened GIF in the background. It pauses while the frame cache is full
 * until evictFrames makes room, and stops at the trailer, on an error or when the frames are
 * cleared. At the end maxFrames becomes the number of frames read.
 */
class OpenThread extends Thread {
    final GifDecoder decoder;

    OpenThread(GifDecoder decoder) {
        super("gif-decode");
        this.decoder = decoder;
    }

    @Override
    public void run() {
        while (!decoder.trailerFound && !decoder.clearRequested && !decoder.hasError()) {
            synchronized (decoder.frameLock) {
                while (decoder.cacheSize >= GifDecoder.MAXIMUM_CACHE_SIZE && !decoder.clearRequested) {
                    try {
                        decoder.frameLock.wait(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            int count = decoder.frameCount;
            decoder.readFrames();
            if (decoder.frameCount != count && decoder.listener != null) {
                decoder.listener.onFrame();
            }
        }
        decoder.endOfData = true;
        if (decoder.frameCount > 0) {
            decoder.maxFrames = decoder.frameCount;
        }
        ImageInfo.closeQuietly(decoder.inputStream);
        if (decoder.listener != null) {
            decoder.listener.onFrame();
        }
    }
}
