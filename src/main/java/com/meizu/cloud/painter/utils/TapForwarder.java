/*
 * Turns TouchStateTracker presses into GestureCallback onDown with the event's coordinates, and
 * releases into onUp.
 */
package com.meizu.cloud.painter.utils;

import android.view.MotionEvent;

class TapForwarder implements TouchListener {

	final GestureHandler owner;

	TapForwarder(GestureHandler owner) {
		this.owner = owner;
	}

	@Override public void onPress(MotionEvent event) {
		owner.listener.onDown(event.getX(), event.getY());
	}

	@Override public void onRelease(MotionEvent event) {
		owner.listener.onUp();
	}
}
