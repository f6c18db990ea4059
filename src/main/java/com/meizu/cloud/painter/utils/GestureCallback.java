/*
 * Declares the gesture events that GestureHandler reports in plain coordinates: press and release,
 * taps, scrolls, flings, long press, and a pinch sequence of begin, repeated scale calls and end.
 */
package com.meizu.cloud.painter.utils;

import android.view.MotionEvent;

public interface GestureCallback {

	void onDown(float x, float y);

	void onUp();

	boolean onSingleTapUp(float x, float y);

	boolean onDoubleTap(float x, float y);

	/**
	 * distanceX and distanceY are the detector's per-step deltas, while dx and dy are the total
	 * offset from the gesture's first down event.
	 */
	boolean onScroll(float distanceX, float distanceY, float dx, float dy);

	boolean onFling(float velocityX, float velocityY);

	boolean onSingleTapUpConfirmed(float x, float y);

	void onLongPress(float x, float y);

	boolean onDoubleTapEvent(MotionEvent event);

	boolean onScaleBegin(float px, float py);

	boolean onScale(float px, float py, float scale);

	void onScaleEnd();
}
