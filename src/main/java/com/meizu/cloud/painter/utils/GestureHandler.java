/*
 * Routes each touch event to three detectors, whose forwarders turn their results into
 * GestureCallback calls. GestureDetector handles taps, scrolls and flings, ScaleGestureDetector
 * handles pinches, and TouchStateTracker handles press and release. ScaleGestureDetector only sees
 * events while more than one pointer is down. inScale and scaleStarted are shared with
 * ScaleForwarder, so a pinch the detector has not yet recognised still gets exactly one begin and
 * one end.
 */
package com.meizu.cloud.painter.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureHandler {

	final GestureCallback listener;

	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private final TouchStateTracker dragDetector;

	/**
	 * inScale is true between ScaleForwarder's begin and end; scaleStarted is true once this class
	 * has sent its own onScaleBegin before the detector took over.
	 */
	boolean inScale = false;
	boolean scaleStarted = false;

	public GestureHandler(Context context, GestureCallback listener) {
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new GestureForwarder(this), null, true);
		scaleDetector = new ScaleGestureDetector(context, new ScaleForwarder(this));
		dragDetector = new TouchStateTracker(new TapForwarder(this));
	}

	public void onTouchEvent(MotionEvent event) {
		// With two or more pointers down and no detector scale running, the focus is the midpoint
		// of the first two pointers, e.g. (100,0) and (300,200) give (200,100). The first such
		// event begins the scale, and later ones report factor 1.
		if (event.getPointerCount() > 1) {
			if (!inScale) {
				float px = (event.getX(0) + event.getX(1)) * 0.5f;
				float py = (event.getY(0) + event.getY(1)) * 0.5f;

				if (scaleStarted) {
					listener.onScale(px, py, 1);
				} else {
					scaleStarted = true;
					listener.onScaleBegin(px, py);
				}
			}
			scaleDetector.onTouchEvent(event);
		} else if (scaleStarted) {
			scaleStarted = false;
			listener.onScaleEnd();
		}

		// Every event, single- or multi-pointer, also reaches the gesture and press/release
		// detectors, after the scale handling.
		gestureDetector.onTouchEvent(event);
		dragDetector.handleEvent(event);
	}

	public boolean isDragging() {
		return dragDetector.isPressed();
	}
}
