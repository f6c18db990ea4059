/*
 * Adapts GestureDetector's MotionEvent callbacks to the owning GestureHandler's GestureCallback,
 * passing x/y coordinates instead of events. The double-tap event stream is the one case that
 * receives the raw MotionEvent. Every boolean the callback returns goes straight back to the
 * detector as its handled flag.
 */
package com.meizu.cloud.painter.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureForwarder implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

	final GestureHandler owner;

	GestureForwarder(GestureHandler owner) {
		this.owner = owner;
	}

	@Override public boolean onSingleTapUp(MotionEvent event) {
		return owner.listener.onSingleTapUp(event.getX(), event.getY());
	}

	/**
	 * Show-press feedback is not reported to the callback.
	 */
	@Override public void onShowPress(MotionEvent event) {}

	@Override public boolean onDoubleTap(MotionEvent event) {
		return owner.listener.onDoubleTap(event.getX(), event.getY());
	}

	/**
	 * Presses reach the callback through TapForwarder and the TouchStateTracker, so nothing is
	 * forwarded here.
	 */
	@Override public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
		// dx and dy are current minus first event, so a down at x=100 now at x=160 gives dx=60,
		// while distanceX covers only the latest movement step.
		return owner.listener.onScroll(distanceX, distanceY, event2.getX() - event1.getX(), event2.getY() - event1.getY());
	}

	@Override public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
		return owner.listener.onFling(velocityX, velocityY);
	}

	@Override public boolean onSingleTapConfirmed(MotionEvent event) {
		return owner.listener.onSingleTapUpConfirmed(event.getX(), event.getY());
	}

	@Override public void onLongPress(MotionEvent event) {
		owner.listener.onLongPress(event.getX(), event.getY());
	}

	@Override public boolean onDoubleTapEvent(MotionEvent event) {
		return owner.listener.onDoubleTapEvent(event);
	}

}
