/*
 * Runs on the view's UI thread after a background decode. It stores the decoded bitmap, then
 * either recycles it if the view needs layout, is pending or has failed, or marks a reset,
 * recomputes the image rect and redraws.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.graphics.Bitmap;

import com.meizu.flyme.notepaper.photoviewer.core.Future;

class BitmapApplyRunnable implements Runnable {
	
	final Future result;
	final BitmapCallback listener;
	
	BitmapApplyRunnable(BitmapCallback listener,Future result){
		this.listener = listener;
		this.result = result;
	}
	
	@Override
	public void run() {
		this.listener.view.bitmap = ((Bitmap)this.result.get());
		if(this.listener.view.needsLayout || this.listener.view.loadPending || this.listener.view.loadFailed){
			if(this.listener.view.bitmap != null && !(this.listener.view.bitmap).isRecycled()){
				(this.listener.view.bitmap).recycle();
				return;
			}
			return;
		}else{
			this.listener.view.resetPending = true;
			this.listener.view.updateImageRect();
			this.listener.view.invalidate();
			return;
		}
	}
}
