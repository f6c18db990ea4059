/*
 * Cancel hook for BitmapDecodeTask: when performed, it asks BitmapFactory to abort through the
 * Options the running decode was given.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.graphics.BitmapFactory;

import com.meizu.cloud.painter.utils.Action;

class DecodeCancelListener implements Action {
	
	final BitmapDecodeTask owner;
	final BitmapFactory.Options options;
	
	DecodeCancelListener(BitmapDecodeTask owner,BitmapFactory.Options options){
		this.owner = owner;
		this.options = options;
	}
	
	@Override
	public void perform() {
		this.options.requestCancelDecode();
	}
}
