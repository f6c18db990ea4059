/*
 * Shows an animated image as a pager page. At bind time a sampled still bitmap is decoded and
 * drawn until playback begins. While playing, each onDraw ticks PlaybackClock, asks the GifDecoder
 * for the frame at frameIndex, and swaps in that frame's bitmap once its delay has passed.
 * startPlayback opens the decoder asynchronously and installs an AnimationFrameListener, and
 * stopPlayback clears the decoder. frameIndex and decoder are package-visible so the listener can
 * reach them, and both sides lock on this view while touching the index.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.meizu.flyme.notepaper.photoviewer.core.Frame;
import com.meizu.flyme.notepaper.photoviewer.core.GifDecoder;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;
import com.meizu.flyme.notepaper.photoviewer.region.PlaybackClock;

import java.io.InputStream;

public class AnimatedPhotoView extends PhotoChildView {
	/** The time stamp of the last rendered frame. */
	private long mLastFrameTime;
	/** The bitmap of the current frame. */
	private Bitmap mCurrentFrame;
	private Context context = null;
	private Uri uri;
	private ImageInfo mediaItem2;
	private Rect bounds;
	GifDecoder decoder;
	int frameIndex = 0;
	
	public AnimatedPhotoView(ImageInfo mediaItem, Context context) {
		super(context);
		bind(mediaItem, context);
	}

	public void bind(ImageInfo mediaItem, Context context) {
		this.context = context;
		this.uri = mediaItem.getUri();
		this.mediaItem2 = mediaItem;
		// getWidth and getHeight can be zero before the first layout, and onLayout keeps this rect
		// in step with the laid-out size.
		this.bounds = new Rect(0, 0, getWidth(), getHeight());
		this.loadScaledBitmap();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		PlaybackClock.tick();
		if(decoder != null)
			this.advanceFrame();
		
		// Draw priority is the latest animation frame, then the sampled still bitmap, then
		// whatever drawable is set, such as the adapter's placeholder.
		if(mCurrentFrame != null && !mCurrentFrame.isRecycled())
			canvas.drawBitmap(mCurrentFrame, null, imageRect, null);
		else if(bitmap != null && !bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, null, imageRect, null);
		} else {
			Drawable drawable = getDrawable();
			drawable.setBounds(imageRect);
			drawable.draw(canvas);
		}
		// needsRedraw is also true while stopped, but invalidate needs a decoder too, so only a
		// playing multi-frame image redraws every frame to poll the decoder.
		if(this.needsRedraw()) {
			if(decoder != null)
				invalidate();
		}
	}
	
	private boolean playing = false;
	public void startPlayback() {
		if (bitmap != null && !bitmap.isRecycled()) {
			invalidate();
		}else {
			loadScaledBitmap();
		}
		// The playing flag makes repeat calls, such as one from every settled onPageScrolled, open
		// just one decoder.
		if(!playing) {
			playing = true;
			decoder = new GifDecoder();
			if (decoder.openAsync(context.getContentResolver(), uri)) {
				decoder.setListener(new AnimationFrameListener(this));
				frameIndex = 0;
				mLastFrameTime = PlaybackClock.now();
			} else {
				// On open failure the view keeps showing the still bitmap, and playing stays true,
				// so later calls do not retry until stopPlayback resets it.
				decoder = null;
			}
		}
	}
	
	public void stopPlayback() {
		if(playing){
			playing = false;
			if(decoder != null) {
				decoder.clear();
				decoder = null;
			}
		}
	}
	
	@Override
	public void recycle() {
		stopPlayback();
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		if (mCurrentFrame != null && !mCurrentFrame.isRecycled()) {
			mCurrentFrame.recycle();
			mCurrentFrame = null;
		}
	}
	
	private void advanceFrame() {
		long time = PlaybackClock.now();
		int n = decoder.getMaxFrames();
		synchronized (this) {
			Frame frame = decoder.getFrame(frameIndex);
			// With no frame available at this index yet, the shown frame is kept and the next draw
			// tries again.
			if (frame == null)
				return;
			// Example: a 100 ms delay with 120 ms elapsed moves index 3 to 4, or index n-1 back to
			// 0. Single-frame images never advance.
			if (time - mLastFrameTime > frame.delay && n > 1) {
				mLastFrameTime = time;
				mCurrentFrame = decoder.getFrame(frameIndex).bitmap;
				// Eviction is told the index of the frame just taken.
				decoder.evictFrames(frameIndex);
				frameIndex = (frameIndex + 1) % n;
			}
		}
	}
	
	public boolean needsRedraw() {
		return !playing || (decoder != null && decoder.getMaxFrames() > 1);
	}
	
	private void loadScaledBitmap(){
		InputStream is = null;
		Uri uri = mediaItem2.getUri();
		if(uri!=null){
			try {
				is = mediaItem2.openStream();
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				options.inSampleSize = 1;
				BitmapFactory.decodeStream(is, null, options);
				// halve the sample until the image fits into 960x960
				while(options.outWidth >960 || options.outHeight > 960) {
					options.inSampleSize *= 2;
					// Example: a 2500x1800 image halves to 1250x900 at sample 2 and then to
					// 625x450 at sample 4, which fits.
					options.outWidth /= 2;
					options.outHeight /= 2;
				}
				options.inJustDecodeBounds = false;
				// The bounds-only pass consumed the stream, so it is closed and reopened for the
				// real decode.
				ImageInfo.closeQuietly(is);
				is = mediaItem2.openStream();
				bitmap = BitmapFactory.decodeStream(is, null, options);
			} catch (Exception e) {
			} finally {
				ImageInfo.closeQuietly(is);
			}
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		this.bounds.set(0,0, right-left, bottom-top);
	}
	
	@Override
	public void hideControls() {
	}

	@Override
	public void onAnimationDone() {
	}
}
