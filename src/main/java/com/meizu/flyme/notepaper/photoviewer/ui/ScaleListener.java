/*
 * Turns a two-finger pinch into scale and translation changes on the shared
 * PhotoPagerGestureListener. onScaleBegin records the starting scale and focal point. onScale
 * smooths each scale factor and moves the image to follow the focus, reverting that move on any
 * axis the content no longer fills, then redraws. onScaleEnd settles the result with the shared
 * animator: below 1 it returns to scale 1 and zero offset, above maxScale it snaps to maxScale
 * with the edges clamped, and otherwise it slides the image to close any edge gap.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.graphics.Rect;
import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final PhotoPagerGestureListener listener;

    ScaleListener(PhotoPagerGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Any running animation on the shared animator is stopped before the pinch starts writing
        // scale.
        listener.animator.cancel();
        // startScale carries the smoothed factor between onScale calls and starts at 1. startX
        // keeps the scale at pinch start, and startY is the divisor, 1.
        listener.startScale = 1.0f;
        listener.startX = listener.scale;
        listener.startY = 1.0f;

        // The focus is stored mapped through inverseX/inverseY so onScale can map it back with
        // transformX/transformY and compare it with the moving focus.
        listener.endX = listener.inverseX(detector.getFocusX());
        listener.endY = listener.inverseY(detector.getFocusY());

        if (listener.callback != null) {
            listener.callback.hideControls();
        }

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // While this flag is set, PanGestureListener ignores scrolls and flings. onScaleEnd clears
        // it only when no settle animation is needed.
        listener.isDoubleTapAnimating = true;
        float roundScale = 0.6f;
        // dx/dy is the gap between the current focus and the mapped start focus. Adding 60% of it
        // lets the image trail the fingers.
        float dx = detector.getFocusX() - listener.transformX(listener.endX);
        float dy = detector.getFocusY() - listener.transformY(listener.endY);
        listener.translateX += dx * roundScale;
        listener.translateY += dy * roundScale;
        float scaleFactor = detector.getScaleFactor();
        // The new factor is 0.6 times the detector's factor plus 0.4 times the previous smoothed
        // one, and scale is the start scale times that. Example: start scale 2 with a factor of
        // 1.1 gives 0.66 + 0.4 = 1.06, so scale becomes 2.12.
        scaleFactor = scaleFactor * roundScale + listener.startScale * 0.4f;
        listener.scale = listener.startX * scaleFactor / listener.startY;

        // Once a double-tap event has set isFlingActive, pinching below 1 is refused. Scale is
        // held at 1, smoothing restarts from 1 and the focus move is undone.
        if (listener.isFlingActive && listener.scale < 1.0f) {
            listener.scale = 1.0f;
            scaleFactor = 1.0f;
            listener.startScale = scaleFactor;
            listener.translateX -= dx * roundScale;
            listener.translateY -= dy * roundScale;
        }else{
            listener.startScale = scaleFactor;
            // inverseScale must follow scale, because PanGestureListener's coordinate mapping
            // multiplies by it.
            listener.inverseScale = 1.0f / listener.scale;
            // This value is used to determine if we are over-scrolling.
            // Scaling may change the image size and thus we should recompute it.
            Rect dstRect = listener.computeDstRect();

            int left = (dstRect.width() - Math.round(((listener.contentRight - listener.contentLeft) * listener.scale))) / 2 + dstRect.left;
            int top = (dstRect.height() - Math.round(((listener.contentBottom - listener.contentTop) * listener.scale))) / 2 + dstRect.top;
            int right = Math.round(((listener.contentRight - listener.contentLeft) * listener.scale)) + left;
            int bottom = Math.round(((listener.contentBottom - listener.contentTop) * listener.scale)) + top;

            // Where the content no longer fills the width (or, below, the height), that axis's
            // focus move is undone so narrow content is not panned by the pinch.
            if (left > 0 || right < listener.viewWidth) {
                listener.translateX -= dx * roundScale;
            }

            if (top > 0 || bottom < listener.viewHeight) {
                listener.translateY -= dy * roundScale;
            }

            // Computed again because the translation may have changed since the rect above.
            Rect dst = listener.computeDstRect();
            listener.dstRect.set(dst);
            listener.callback.refreshState();
        }
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // isDragging stays set after a pinch, which keeps PanGestureListener.onFling from starting
        // a fling.
        listener.isDragging = true;
        float targetScale = listener.scale;
        float targetTransX = listener.translateX;
        float targetTranY = listener.translateY;

        if (listener.scale < 1.0f) {
            listener.animator.cancel();
            float maxScale = 1.0f;
            float defaultOffsetX = 0.0f;
            float defaultOffsetY = 0.0f;
            // Animates from the current scale and translation to scale 1 at offset 0.
            listener.valueHolder.init(listener.scale, listener.translateX, listener.translateY, maxScale, defaultOffsetX, defaultOffsetY);
            listener.animator.addListener(new ResetOffsetListener(this));
            listener.animator.start();
        } else if (listener.scale > listener.maxScale) {
            if (listener.animatorSet != null) {
                listener.animatorSet.cancel();
            }

            listener.animator.cancel();
            // The shift grows with the excess zoom and the focus distance from center. Example:
            // scale 5, maxScale 4, endX 700, centerX 500 gives deltaX = 200.
            float maxScaleScale = listener.scale - listener.maxScale;
            float endX = listener.endX;
            float endY = listener.endY;
            float deltaX = (endX - listener.centerX) * maxScaleScale;
            float deltaY = maxScaleScale * (endY - listener.centerY);
            float transX = listener.translateX;
            float transY = listener.translateY;
            // The shared fields are set to the target values so computeDstRect is evaluated at
            // maxScale. They are restored below so the animation starts from the current state.
            float oldScale = listener.scale;
            listener.translateX += deltaX;
            listener.translateY += deltaY;
            listener.scale = listener.maxScale;
            Rect dstRect = listener.computeDstRect();
            int left = (dstRect.width() - Math.round(((listener.contentRight - listener.contentLeft) * listener.maxScale))) / 2 + dstRect.left;
            int top = (dstRect.height() - Math.round(((listener.contentBottom - listener.contentTop) * listener.maxScale))) / 2 + dstRect.top;
            int right = Math.round(((listener.contentRight - listener.contentLeft) * listener.maxScale)) + left;
            int bottom = Math.round(((listener.contentBottom - listener.contentTop) * listener.maxScale)) + top;
            float dx = listener.translateX;
            float dy = listener.translateY;
            // Same edge clamp as a fling: wide content slides until its edge meets the view, and
            // narrow content is centered. dx/dy are solved from left = centerX + tx -
            // centerX*maxScale; an axis with no gap keeps the shifted offset.
            if (left > 0) {
                if ((right - left) > listener.viewWidth) {
                    dstRect.left -= left;
                } else {
                    dstRect.left = (listener.viewWidth - dstRect.width()) / 2;
                }
                dx = dstRect.left + listener.centerX * listener.maxScale - listener.centerX;
            } else if (right < listener.viewWidth) {
                if ((right - left) > listener.viewWidth) {
                    dstRect.left += listener.viewWidth - right;
                } else {
                    dstRect.left = (listener.viewWidth - dstRect.width()) / 2;
                }
                dx = dstRect.left + listener.centerX * listener.maxScale - listener.centerX;
            }
            if (top > 0) {
                if ((bottom - top) > listener.viewHeight) {
                    dstRect.top -= top;
                } else {
                    dstRect.top = (listener.viewHeight - dstRect.height()) / 2;
                }
                dy = dstRect.top + listener.centerY * listener.maxScale - listener.centerY;
            } else if (bottom < listener.viewHeight) {
                if ((bottom - top) > listener.viewHeight) {
                    dstRect.top += listener.viewHeight - bottom;
                } else {
                    dstRect.top = (listener.viewHeight - dstRect.height()) / 2;
                }
                dy = dstRect.top + listener.centerY * listener.maxScale - listener.centerY;
            }
            listener.translateX = transX;
            listener.translateY = transY;
            listener.scale = oldScale;
            // Animates from the current scale and offset to maxScale at the clamped offset.
            listener.valueHolder.init(listener.scale, listener.translateX, listener.translateY, listener.maxScale, dx, dy);
            listener.animator.addListener(new FinishAnimationListener(this));
            listener.animator.start();
        }else{
            // Scale lies between 1 and maxScale. Working on a copy of dstRect leaves the shared
            // rect untouched while the edge gaps are found.
            Rect dstRect = new Rect();
            dstRect.set(listener.dstRect);
            int left = (dstRect.width() - Math
                    .round(((listener.contentRight - listener.contentLeft) * listener.scale)))
                    / 2 + dstRect.left;
            int top = (dstRect.height() - Math
                    .round(((listener.contentBottom - listener.contentTop) * listener.scale)))
                    / 2 + dstRect.top;
            int right = Math
                    .round(((listener.contentRight - listener.contentLeft) * listener.scale)) + left;
            int bottom = Math
                    .round(((listener.contentBottom - listener.contentTop) * listener.scale)) + top;

            // hasAnim records whether any edge left a gap. The scale is kept and only the
            // translation moves; for example, a box 800 wide in a 1000-wide view is centered at
            // left 100.
            boolean hasAnim = false;
            float dstScale = targetScale;
            if (left > 0) {
                if ((right - left) > listener.viewWidth) {
                    dstRect.left -= left;
                } else {
                    dstRect.left = (listener.viewWidth - dstRect.width()) / 2;
                }
                hasAnim = true;
                targetTransX = dstRect.left + listener.centerX * dstScale - listener.centerX;
            } else if (right < listener.viewWidth) {
                if ((right - left) > listener.viewWidth) {
                    dstRect.left += listener.viewWidth - right;
                } else {
                    dstRect.left = (listener.viewWidth - dstRect.width()) / 2;
                }
                hasAnim = true;
                targetTransX = dstRect.left + listener.centerX * dstScale - listener.centerX;
            }
            if (top > 0) {
                if ((bottom - top) > listener.viewHeight) {
                    dstRect.top -= top;
                } else {
                    dstRect.top = (listener.viewHeight - dstRect.height()) / 2;
                }
                hasAnim = true;
                targetTranY = dstRect.top + listener.centerY * dstScale - listener.centerY;
            } else if (bottom < listener.viewHeight) {
                if ((bottom - top) > listener.viewHeight) {
                    dstRect.top += listener.viewHeight - bottom;
                } else {
                    dstRect.top = (listener.viewHeight - dstRect.height()) / 2;
                }
                hasAnim = true;
                targetTranY = dstRect.top + listener.centerY * dstScale - listener.centerY;
            }

            if (hasAnim) {
                listener.animator.cancel();
                listener.valueHolder.init(listener.scale, listener.translateX, listener.translateY, dstScale, targetTransX, targetTranY);
                listener.animator.addListener(new RestoreOffsetListener(this));
                listener.animator.start();
            } else {
                // With no gap the gesture ends here: the flags are cleared and the translation is
                // committed to pendingX/pendingY, where the next pan starts.
                listener.isDoubleTapAnimating = false;
                listener.isDragging = false;
                listener.pendingX = listener.translateX;
                listener.pendingY = listener.translateY;
            }

            // In this branch the callback gets onAnimationDone right away, whether or not a settle
            // animation was started.
            if (listener.callback != null) {
                listener.callback.onAnimationDone();
            }
        }

    }

}
