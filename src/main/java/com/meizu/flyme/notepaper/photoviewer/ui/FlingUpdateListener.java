/*
 * Runs each frame of a pan fling. It reads the current X and Y offsets from the two animators and
 * places the scaled view box at that offset. It then moves the translation back wherever the image
 * content would drift off a view edge. The result goes into translateX/translateY on the shared
 * PhotoPagerGestureListener, dstRect is rebuilt and the callback redraws. PanGestureListener
 * attaches it only to the Y animator, so both values are read together once per frame.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;

class FlingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ValueAnimator animatorX;
    final ValueAnimator animatorY;
    final PanGestureListener outer;

    public FlingUpdateListener(PanGestureListener panGestureListener, ValueAnimator deltaXAnimator, ValueAnimator deltaYAnimator) {
        this.outer = panGestureListener;
        this.animatorX = deltaXAnimator;
        this.animatorY = deltaYAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedX = (Float) animatorX.getAnimatedValue();
        float animatedY = (Float) animatorY.getAnimatedValue();

        // Scaled view bounds about (centerX, centerY) at the animated offset: left = cx + tx -
        // cx*s and right = (w - cx)*s + cx + tx. Example: w=1000, cx=500, s=2, tx=0 gives
        // left=-500 and right=1500.
        float left = outer.listener.centerX + animatedX - outer.listener.centerX * outer.listener.scale;
        float top = outer.listener.centerY + animatedY - outer.listener.centerY * outer.listener.scale;
        float right = (outer.listener.viewWidth - outer.listener.centerX) * outer.listener.scale + outer.listener.centerX + animatedX;
        float bottom = (outer.listener.viewHeight - outer.listener.centerY) * outer.listener.scale + outer.listener.centerY + animatedY;
        // Narrows the box to the scaled content, centered in it, so the edge tests use the image's
        // own extent. Example: box -500..1500 with content width 800 at s=2 (1600) gives left=-300
        // and right=1300.
        left = (right - left - Math.round(((outer.listener.contentRight - outer.listener.contentLeft) * outer.listener.scale))) / 2 + left;
        top = (bottom - top - Math.round(((outer.listener.contentBottom - outer.listener.contentTop) * outer.listener.scale))) / 2 + top;
        right = Math.round(((outer.listener.contentRight - outer.listener.contentLeft) * outer.listener.scale)) + left;
        bottom = Math.round(((outer.listener.contentBottom - outer.listener.contentTop) * outer.listener.scale)) + top;

        // dst is the rounded scaled view box. Its left or top is corrected below when the content
        // would leave an edge.
        Rect dst = new Rect();
        dst.set((int) (outer.listener.centerX + animatedX - outer.listener.centerX * outer.listener.scale + 0.5f),
                (int) (outer.listener.centerY + animatedY - outer.listener.centerY * outer.listener.scale + 0.5f),
                (int) ((outer.listener.viewWidth - outer.listener.centerX) * outer.listener.scale + outer.listener.centerX + animatedX + 0.5f),
                (int) ((outer.listener.viewHeight - outer.listener.centerY) * outer.listener.scale + outer.listener.centerY + animatedY + 0.5f));
        // Content spans the whole width, so the animated offset is used unchanged.
        if (left <= 0 && right >= outer.listener.viewWidth) {
            outer.listener.translateX = animatedX;
        } else if (left > 0) {
            // Content is wider than the view but its left edge came inside, so the box slides left
            // by that gap; narrower content is centered instead.
            if ((right - left) > outer.listener.viewWidth) {
                dst.left = (int) (dst.left - left);
            } else {
                dst.left = (outer.listener.viewWidth - dst.width()) / 2;
            }
            // Solves left = cx + tx - cx*s for tx, giving the translation that puts the box at
            // dst.left.
            outer.listener.translateX = dst.left + outer.listener.centerX * outer.listener.scale - outer.listener.centerX;
        } else if (right < outer.listener.viewWidth) {
            // Right edge pulled inside the view: slide right by the gap, or center when the
            // content is narrower than the view.
            if ((right - left) > outer.listener.viewWidth) {
                dst.left = (int) (dst.left + (outer.listener.viewWidth - right));
            } else {
                dst.left = (outer.listener.viewWidth - dst.width()) / 2;
            }
            outer.listener.translateX = dst.left + outer.listener.centerX * outer.listener.scale - outer.listener.centerX;
        }

        // The same clamping is applied vertically.
        if (top <= 0 && bottom >= outer.listener.viewHeight) {
            outer.listener.translateY = animatedY;
        } else if (top > 0) {
            if ((bottom - top) > outer.listener.viewHeight) {
                dst.top = (int) (dst.top - top);
            } else {
                dst.top = (outer.listener.viewHeight - dst.height()) / 2;
            }
            outer.listener.translateY = dst.top + outer.listener.centerY * outer.listener.scale - outer.listener.centerY;
        } else if (bottom < outer.listener.viewHeight) {
            if ((bottom - top) > outer.listener.viewHeight) {
                dst.top = (int) (dst.top + (outer.listener.viewHeight - bottom));
            } else {
                dst.top = (outer.listener.viewHeight - dst.height()) / 2;
            }
            outer.listener.translateY = dst.top + outer.listener.centerY * outer.listener.scale - outer.listener.centerY;
        }
        // Runs every frame, including frames where an axis was clamped, so the drawn rect always
        // matches the new translation.
        outer.listener.dstRect = outer.listener.computeDstRect();
        outer.listener.callback.refreshState();
    }
}
