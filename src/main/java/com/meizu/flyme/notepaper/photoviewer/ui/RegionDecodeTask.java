/*
 * Applies a finished region decoder on the UI thread. If the page that asked is still the selected
 * one, it hands the decoder to the adapter's decode request and restarts tile loading on that
 * page's TileImageView. Otherwise it recycles the decoder.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.graphics.BitmapRegionDecoder;
import com.meizu.flyme.notepaper.photoviewer.core.Future;

class RegionDecodeTask implements Runnable {
    Future<BitmapRegionDecoder> result;
    RegionDecodeCallback callback;

    RegionDecodeTask(RegionDecodeCallback callback, Future<BitmapRegionDecoder> result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // A failed or empty load leaves the page as it is.
        if (result == null || result.get() == null) {
            return;
        }

        if (callback.owner.selectedIndex == callback.requestId) {
            callback.owner.decodeRequest.setRegionDecoder(result.get(), callback.view.getWidth(), callback.view.getHeight(),
                    callback.tileSource.getOrientation());
            // The view must be a TileImageView, or the cast throws. measureScreen runs before
            // setDecodeSource reads screenWidth/screenHeight, and old tiles are cleared before
            // loading restarts.
            TileImageView tileView = (TileImageView) callback.view;
            callback.owner.measureScreen();
            tileView.clearTiles();
            tileView.setLoading(false);
            tileView.setDecodeSource(callback.owner.decodeRequest, callback.owner.context, callback.tileSource,
                    callback.owner.screenWidth, callback.owner.screenHeight);
            tileView.startLoading();
        } else {
            result.get().recycle();
        }
    }
}
