/*
 * Handles one-finger panning and flinging of a zoomed photo using state kept in a shared
 * PhotoPagerGestureListener. A scroll moves pendingX/pendingY and tests the scaled content against
 * the view edges. It then either applies the offset to translateX/translateY and redraws, reverts
 * an axis, or hands a horizontal edge drag off by returning false with the event rewritten to
 * ACTION_DOWN. At scale 1 with over-scroll enabled it drags the image with resistance instead. A
 * fling starts an AnimatorSet whose frames FlingUpdateListener clamps and whose end
 * FlingAnimatorListener handles; onDown cancels it.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

class PanGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PhotoPagerGestureListener listener;
    PanGestureListener(PhotoPagerGestureListener listener) {
        this.listener = listener;
    }
    /**
     * Maps a screen x to unscaled view coordinates by removing the pending pan and undoing the
     * scale about centerX. toScreenX reverses it when inverseScale equals 1/scale.
     */
    public float toLocalX(float x) {
        return (x - listener.pendingX - listener.centerX) * listener.inverseScale + listener.centerX;
    }

    public float toLocalY(float y) {
        return (y - listener.pendingY - listener.centerY) * listener.inverseScale + listener.centerY;
    }

    public float toScreenX(float localX) {
        return (localX - listener.centerX) * listener.scale + listener.centerX + listener.pendingX;
    }

    public float toScreenY(float localY) {
        return (localY - listener.centerY) * listener.scale + listener.centerY + listener.pendingY;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A pinch in progress owns the image, so scrolls are swallowed without moving it.
        if (listener.isDoubleTapAnimating) {
            return true;
        }
        if (listener.scale > 1.0f) {
            listener.animatorSet.cancel();
            final float oldPendingX = listener.pendingX;
            final float oldPendingY = listener.pendingY;
            // When inverseScale is 1/scale the round trip returns its input, so this moves
            // pendingX by 1.2 times the scroll distance. For example, distanceX=10 lowers pendingX
            // by 12.
            listener.pendingX -= toScreenX(toLocalX(distanceX * 1.2f));
            listener.pendingY -= toScreenY(toLocalY(distanceY * 1.2f));

            // Screen positions of the view's corners at the new pending offset.
            float left = toScreenX(0);
            float top = toScreenY(0);
            float right = toScreenX(listener.viewWidth);
            float bottom = toScreenY(listener.viewHeight);

            Rect dst = new Rect();
            dst.set((int) (left + 0.5f), (int) (top + 0.5f),
                    (int) (right + 0.5f), (int) (bottom + 0.5f));

            // Content box at the current scale, centered in the rounded view box, used for every
            // edge test below.
            left = (dst.width() - Math.round(((listener.contentRight - listener.contentLeft) * listener.scale))) / 2 + dst.left;
            top = (dst.height() - Math.round(((listener.contentBottom - listener.contentTop) * listener.scale))) / 2 + dst.top;
            right = Math.round(((listener.contentRight - listener.contentLeft) * listener.scale)) + left;
            float bottom1 = Math.round(((listener.contentBottom - listener.contentTop) * listener.scale)) + top;
            // Outside a horizontal hand-off, a vertical move that would open a gap at the top or
            // bottom is undone.
            if (!listener.isScaling && (top > 0 || bottom1 < listener.viewHeight)) {
                listener.pendingY = oldPendingY;
            }

            // The content no longer covers the width, so the drag has reached a horizontal edge.
            if (left > 0 || right < listener.viewWidth) {
                // A mostly horizontal drag is not consumed. The first time, isScaling is set, the
                // pre-move offset is saved in pivotX/pivotY and e2 becomes ACTION_DOWN.
                // TouchUpHandler restores pending from that pivot on release.
                if (Math.abs(distanceY) < Math.abs(distanceX)) {
                    listener.isSelfScrolling = false;
                    listener.isDragging = true;

                    if (!listener.isScaling) {
                        listener.isScaling = true;
                        listener.pivotX = oldPendingX;
                        listener.pivotY = oldPendingY;
                        e2.setAction(MotionEvent.ACTION_DOWN);
                    }
                    return false;
                } else {
                    // A mostly vertical drag at a side edge keeps only the vertical part of the
                    // move.
                    listener.pendingX = oldPendingX;
                    listener.translateX = listener.pendingX;
                    listener.translateY = listener.pendingY;
                    Rect dstRect = listener.computeDstRect();
                    listener.dstRect.set(dstRect);
                    listener.isSelfScrolling = true;

                    listener.callback.setControlsVisible(true, 0);
                    listener.callback.refreshState();
                }
                return true;
            } else if (listener.isScaling) {
                listener.isScaling = false;
                listener.translateX = listener.pendingX;
                listener.translateY = listener.pendingY;
                Rect dstRect = listener.computeDstRect();
                listener.dstRect.set(dstRect);
                e2.setAction(MotionEvent.ACTION_DOWN);
                listener.dstRect.set(dstRect);
                listener.isSelfScrolling = true;
                listener.callback.refreshState();
                return true;
            } else if ((top <= 0 && bottom1 >= listener.viewHeight)
                    || ((top > 0 || bottom1 < listener.viewHeight) && Math.abs(distanceX) > Math.abs(distanceY))) {
                listener.translateX = listener.pendingX;
                listener.translateY = listener.pendingY;
                Rect dstRect = listener.computeDstRect();
                listener.dstRect.set(dstRect);
                listener.isSelfScrolling = true;
                listener.callback.setControlsVisible(true, 0);
                listener.callback.refreshState();
                return true;
            }
            return true;
        } else if (listener.scale == 1.0f && listener.overScrolling && e2 != null) {
            float currentX = e2.getX();
            float deltaX = currentX - listener.preX;
            // overScrollType bits: 1 allows rightward moves, 2 allows leftward moves, and 4 allows
            // either direction.
            if (((listener.overScrollType & 1) != 0 && deltaX > 0) ||
                    ((listener.overScrollType & 2) != 0 && deltaX < 0) ||
                    ((listener.overScrollType & 4) != 0)) {
                listener.isPreScrolling = true;
                listener.preX = currentX;
                // Only 20% of the finger movement is applied, so 50 px moves the image 10 px.
                // isPreScrolling makes TouchUpHandler animate the translation back to 0 on
                // release.
                listener.translateX += 0.2f * deltaX;
                listener.dstRect = listener.computeDstRect();
                listener.callback.refreshState();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (listener.isDoubleTapAnimating) {
            return true;
        }
        // Flings only happen while zoomed in and not dragging; ScaleListener.onScaleEnd and the
        // horizontal hand-off both set isDragging.
        if (listener.scale > 1.0f && !listener.isDragging) {
            // distance = cbrt(max |velocity|) * 0.05 sets both the travel and the duration in
            // seconds. Example: 8000 px/s gives cbrt 20, distance 1, an offset of 1*0.25*8000 =
            // 2000 px and a duration of 1000 ms.
            float distance = (float) (Math
                    .pow(Math.max(Math.abs(velocityX), Math.abs(velocityY)), 1 / 3f) * 0.05f);
            float velocityScale = 0.25f;
            float targetPendingX = listener.pendingX + distance * velocityScale * velocityX;
            float targetPendingY = listener.pendingY + distance * velocityScale * velocityY;
            listener.animatorSet.cancel();
            ValueAnimator deltaXAnimator = ValueAnimator.ofFloat(listener.pendingX, targetPendingX);
            ValueAnimator deltaYAnimator = ValueAnimator.ofFloat(listener.pendingY, targetPendingY);
            deltaYAnimator.addUpdateListener(new FlingUpdateListener(this, deltaXAnimator, deltaYAnimator));
            listener.animatorSet = new AnimatorSet();
            listener.animatorSet
                    .play(deltaXAnimator)
                    .with(deltaYAnimator);
            listener.animatorSet.setDuration((int) (distance * 1000));
            listener.animatorSet.setInterpolator(new FlingInterpolator(this));
            listener.animatorSet.addListener(new FlingAnimatorListener(this));
            listener.animatorSet.start();
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Any new touch stops a running fling.
        listener.animatorSet.cancel();
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }
}
