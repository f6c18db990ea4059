/*
 * Receives a finished decode future and posts a BitmapApplyRunnable to the view when it holds a
 * bitmap. Empty or null results are dropped.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.graphics.Bitmap;

import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.core.FutureCallback;

class BitmapCallback implements FutureCallback<Bitmap> {
	
	final PhotoChildView view;
	
	BitmapCallback(PhotoChildView view){
		this.view = view;
	}

	@Override
	public void onComplete(Future<Bitmap> result) {
		if( result != null && result.get() != null){
			this.view.post(new BitmapApplyRunnable(this,result));
		}
	}
}
