/*
 * Bridges ScaleGestureDetector callbacks to GestureCallback and reconciles them with a scale start
 * GestureHandler may already have sent, so the callback sees one begin and one end per pinch.
 */
package com.meizu.cloud.painter.utils;

import android.view.ScaleGestureDetector;

class ScaleForwarder implements ScaleGestureDetector.OnScaleGestureListener {

	final GestureHandler owner;

	ScaleForwarder(GestureHandler owner) {
		this.owner = owner;
	}

	@Override public boolean onScaleBegin(ScaleGestureDetector detector) {
		boolean res;

		// If the handler already sent onScaleBegin, the detector's begin becomes an onScale with
		// factor 1 and returns true so scaling continues. Otherwise the callback's own answer
		// decides.
		if (owner.scaleStarted) {
			res = true;
			owner.scaleStarted = false;
			owner.inScale = true;

			owner.listener.onScale(detector.getFocusX(), detector.getFocusY(), 1);
		} else {
			owner.inScale = true;
			res = owner.listener.onScaleBegin(detector.getFocusX(), detector.getFocusY());
		}

		return res;
	}

	@Override public boolean onScale(ScaleGestureDetector detector) {
		return owner.listener.onScale(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
	}

	/**
	 * Clearing both flags keeps GestureHandler's single-pointer branch from sending a second
	 * onScaleEnd.
	 */
	@Override public void onScaleEnd(ScaleGestureDetector detector) {
		owner.inScale = false;
		owner.scaleStarted = false;
		owner.listener.onScaleEnd();
	}
}
