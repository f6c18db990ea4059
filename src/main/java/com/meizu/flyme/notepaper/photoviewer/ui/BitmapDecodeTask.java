/*
 * Background job that decodes a page's image at a sample size derived from the view's image area,
 * then halves it further until it fits the screen height. The bitmap is returned only if the job
 * was not cancelled and the view is neither pending nor failed. A DecodeCancelListener registered
 * on the DecodeSignal shares the same Options, so cancelling can interrupt BitmapFactory
 * mid-decode.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;
import com.meizu.flyme.notepaper.util.DisplayUtil;

import java.io.InputStream;
import java.lang.ref.WeakReference;

class BitmapDecodeTask implements Job<Bitmap> {
	
	final PhotoChildView view;
	final ImageInfo mediaItem;
	
	BitmapDecodeTask(PhotoChildView view, ImageInfo mediaItem){
		this.view = view;
		this.mediaItem = mediaItem;
	}

	@Override
	public Bitmap run(DecodeSignal task) {
		return decodeBitmap(task);
	}
	
	public Bitmap decodeBitmap(DecodeSignal task) {
		Bitmap oldBitmap = null;
		// Orientation 90 or 270 gives an odd quotient, so the sides swap; 0 or 180 keeps them.
		boolean swapSides = (mediaItem.getOrientation() / 90 & 0x1) == 1;
		int targetWidth;
		int targetHeight;
		if (swapSides) {
			targetWidth = mediaItem.getHeight();
		} else targetWidth = mediaItem.getWidth();
		if (swapSides) {
			targetHeight = mediaItem.getWidth();
		} else targetHeight = mediaItem.getHeight();
		BitmapFactory.Options options = new BitmapFactory.Options();
		task.setCancelHandle(new DecodeCancelListener(this,options));
		InputStream is = null;
		Bitmap bmp = null;
		try {
			Uri uri = mediaItem.getUri();
			int sampleSize;
			if (targetHeight > view.imageHeight || targetWidth > view.imageWidth) {//larger than view
				//find the best matching sample size
				float factor = (float)targetHeight / view.imageHeight;
				sampleSize = (int)Math.floor(factor);
				factor = (float)targetWidth / view.imageWidth;
				int widthSampleSize = (int)Math.floor(factor);
				if(sampleSize <= widthSampleSize){
					sampleSize = widthSampleSize;
				}
			} else {
				sampleSize = 1;
			}
			options.inSampleSize = sampleSize;
			boolean canReuseBitmap = false;
            if (canReuseBitmap) {
                options.inBitmap = null;
            }
            // File URIs are decoded from the raw path after the scheme prefix; all other URIs go
            // through the content resolver.
            if (uri.toString().startsWith("file://")) {
            	bmp = BitmapFactory.decodeFile(uri.toString().substring("file://".length(),uri.toString().length()), options);
            } else {
            	is = view.getContext().getContentResolver().openInputStream(uri);
            	bmp = BitmapFactory.decodeStream(is, null, options);
            }
			// halve the bitmap until it fits the screen height
			int screenHeight = DisplayUtil.getScreenHeight(view.getContext());
			int height = bmp.getHeight();
		    if (height > screenHeight) {
		    	int width = bmp.getWidth();
		        // Both sides halve together until the height fits. For example, 1500x2600 with a
		        // 1920 screen height becomes 750x1300.
		        while (height > screenHeight) {
		            width = width / 2;
		            height = height / 2;
		        }
		        oldBitmap = bmp;
		        bmp = Bitmap.createScaledBitmap(oldBitmap, width, height, true);
		        // The unscaled source is recycled once the scaled copy exists.
		        oldBitmap.recycle();
		    }
			if (!task.isCancelled() && (!view.loadFailed && !view.loadPending)) {
				return bmp;
			}else {
				new WeakReference(bmp);
				return null;
			}
		} catch (Exception e) {
			Log.w("BitmapDecodeTask", "decode failed: " + mediaItem.getUri(), e);
		} finally {
			ImageInfo.closeQuietly(is);
		}
		return null;
	}
}
