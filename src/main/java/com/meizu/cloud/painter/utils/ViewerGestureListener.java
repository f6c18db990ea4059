package com.meizu.cloud.painter.utils;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Pan and zoom of a view-sized content. Two fingers scale it around their midpoint (1 to 4 times)
 * and move it; single-finger gestures are left to the view. A content point x shows at
 * centerX + (x - centerX) * scale + translateX, and the content always covers the view.
 */
public class ViewerGestureListener implements GestureCallback {
	private static final float MAX_SCALE = 4f;

	final CompletionListener listener;
	final int viewWidth;
	final int viewHeight;
	float centerX, centerY;
	float scale = 1f;
	float inverseScale = 1f;
	float translateX, translateY;
	private float focusX, focusY;
	private final RectF dstRect = new RectF();

	public ViewerGestureListener(int viewWidth, int viewHeight, CompletionListener listener) {
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.listener = listener;
		centerX = viewWidth / 2f;
		centerY = viewHeight / 2f;
		dstRect.set(0, 0, viewWidth, viewHeight);
	}

	public void setViewCenter(float x, float y) {
		centerX = x;
		centerY = y;
		update();
	}

	public RectF getDstRect() {
		return dstRect;
	}

	public float transformX(float x) {
		return centerX + (x - centerX) * scale + translateX;
	}

	public float transformY(float y) {
		return centerY + (y - centerY) * scale + translateY;
	}

	public float inverseX(float x) {
		return (x - translateX - centerX) * inverseScale + centerX;
	}

	public float inverseY(float y) {
		return (y - translateY - centerY) * inverseScale + centerY;
	}

	public float getTranslateX() {
		return translateX;
	}

	public float getTranslateY() {
		return translateY;
	}

	public float getInverseScale() {
		return inverseScale;
	}

	/**
	 * Resets a zoomed or moved content and consumes back; false when it is already at rest.
	 */
	public boolean onBackPressed() {
		if (scale == 1f && translateX == 0f && translateY == 0f) {
			return false;
		}
		scale = inverseScale = 1f;
		translateX = translateY = 0f;
		update();
		return true;
	}

	/**
	 * Keeps the content covering the view, then maps its bounds and tells the listener.
	 */
	private void update() {
		translateX = MathUtils.clamp(translateX, (viewWidth - centerX) * (1 - scale), centerX * (scale - 1));
		translateY = MathUtils.clamp(translateY, (viewHeight - centerY) * (1 - scale), centerY * (scale - 1));
		dstRect.set(transformX(0), transformY(0), transformX(viewWidth), transformY(viewHeight));
		if (listener != null) {
			listener.onComplete();
		}
	}

	@Override
	public boolean onScaleBegin(float px, float py) {
		focusX = px;
		focusY = py;
		return true;
	}

	/**
	 * The content point under the previous midpoint moves under the new one at the new scale.
	 */
	@Override
	public boolean onScale(float px, float py, float factor) {
		float x = inverseX(focusX);
		float y = inverseY(focusY);
		scale = MathUtils.clamp(scale * factor, 1f, MAX_SCALE);
		inverseScale = 1f / scale;
		translateX = px - centerX - (x - centerX) * scale;
		translateY = py - centerY - (y - centerY) * scale;
		focusX = px;
		focusY = py;
		update();
		return true;
	}

	@Override
	public void onScaleEnd() {
	}

	@Override
	public void onDown(float x, float y) {
	}

	@Override
	public void onUp() {
	}

	@Override
	public boolean onSingleTapUp(float x, float y) {
		return false;
	}

	@Override
	public boolean onDoubleTap(float x, float y) {
		return false;
	}

	@Override
	public boolean onScroll(float distanceX, float distanceY, float dx, float dy) {
		return false;
	}

	@Override
	public boolean onFling(float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onSingleTapUpConfirmed(float x, float y) {
		return false;
	}

	@Override
	public void onLongPress(float x, float y) {
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}
}
