/*
 * On finger release, clears the drag flags on the shared PhotoPagerGestureListener. Unless a fling
 * is running, it undoes a horizontal hand-off by restoring pending offsets from the pivot that
 * PanGestureListener.onScroll saved. It springs an over-scroll back by animating the translation
 * to 0 at the current scale.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.view.MotionEvent;

import com.meizu.cloud.painter.utils.TouchListener;

class TouchUpHandler implements TouchListener {
    final PhotoPagerGestureListener listener;

    TouchUpHandler(PhotoPagerGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPress(MotionEvent e) {
    }

    @Override
    public void onRelease(MotionEvent e) {
        listener.isDragging = false;
        listener.isSelfScrolling = false;
        // While a fling runs, isScaling and the pending offsets are left for
        // FlingAnimatorListener's end handling.
        if (!listener.isFlinging) {
            if (listener.isScaling) {
                listener.pendingX = listener.pivotX;
                listener.pendingY = listener.pivotY;
            }
            listener.isScaling = false;
        }
        if (listener.isPreScrolling) {
            listener.isPreScrolling = false;
            listener.animator.cancel();
            listener.valueHolder.init(listener.scale, listener.translateX, listener.translateY,
                    listener.scale, 0, 0);
            listener.animator.start();
        }
    }
}
