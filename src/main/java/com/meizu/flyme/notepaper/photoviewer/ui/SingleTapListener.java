/*
 * Callback that the adapter gives to each page view for single taps.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

public abstract interface SingleTapListener {
	public abstract void onSingleTap();
}
