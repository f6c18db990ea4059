/*
 * Receives the result of an asynchronous region-decoder load for one pager page. It posts a
 * RegionDecodeTask to the pager view so the result is applied on the UI thread. requestId, view
 * and tileSource record which page asked for it.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.graphics.BitmapRegionDecoder;
import android.view.View;
import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.core.FutureCallback;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

class RegionDecodeCallback implements FutureCallback<BitmapRegionDecoder> {
    int requestId;
    View view;
    ImageInfo tileSource;
    PhotoPagerAdapter owner;

    RegionDecodeCallback(PhotoPagerAdapter owner, int requestId, View view, ImageInfo tileSource) {
        this.owner = owner;
        this.requestId = requestId;
        this.view = view;
        this.tileSource = tileSource;
    }

    @Override
    public void onComplete(Future<BitmapRegionDecoder> result) {
        // Without a pager there is nothing to post to, so the result is dropped.
        if (owner.viewPager != null) {
            owner.viewPager.post(new RegionDecodeTask(this, result));
        }
    }
}
