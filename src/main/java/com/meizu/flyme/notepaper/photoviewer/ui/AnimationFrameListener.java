/*
 * Decoder callback for AnimatedPhotoView: on each frame it wraps frameIndex into the frame count
 * under the view's lock, then posts a redraw.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import com.meizu.flyme.notepaper.photoviewer.core.DecodeListener;

class AnimationFrameListener implements DecodeListener {
	
	final AnimatedPhotoView owner;
	
	AnimationFrameListener(AnimatedPhotoView owner){
		this.owner = owner;
	}
	
	@Override
	public void onFrame() {
		if (owner.decoder != null) {
			synchronized (owner) {
				owner.frameIndex = owner.frameIndex % owner.decoder.getMaxFrames();
			}
			owner.postInvalidate();
		}
	}
}
