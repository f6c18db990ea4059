/*
 * Handles taps on a photo page. A confirmed single tap calls onPageChanged on the callback. A
 * double tap toggles zoom on release: when zoomed in it goes back to scale 1 at zero offset.
 * Otherwise it picks a zoom level from maxScale, the image and view sizes and the aspect ratio,
 * centers it on the tapped point and clamps it to the view edges. The target is fed to the shared
 * animator with a ZoomAnimatorListener. A second tap that slides 20 px or more sideways cancels
 * the toggle.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

class TapListener implements GestureDetector.OnDoubleTapListener {
    final PhotoPagerGestureListener listener;

    TapListener(PhotoPagerGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (listener.callback != null) {
            listener.callback.onPageChanged();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // isFlingActive is set on both DOWN and UP; ScaleListener.onScale then refuses to
            // pinch below scale 1. endScale holds the DOWN x position for the slide test on MOVE.
            listener.isFlingActive = true;
            listener.endScale = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            listener.isFlingActive = true;
            listener.endScale = 0;
            // The second tap slid too far, so it is treated as a drag and no zoom happens.
            if (listener.isDoubleTapScale) {
                listener.isDoubleTapScale = false;
                return true;
            }

            listener.animator.cancel();
            float targetScale;
            float targetTransX, targetTransY;
            if (listener.scale > 1.0f) {
                targetScale = 1.0f;
                targetTransX = 0;
                targetTransY = 0;
                listener.valueHolder.init(listener.scale, listener.translateX, listener.translateY,
                        targetScale, targetTransX, targetTransY);
                // Pending offsets are reset at once so a later pan starts from the centered
                // position.
                listener.pendingX = 0;
                listener.pendingY = 0;
            } else {
                float endX = event.getX();
                float endY = event.getY();

                // The tap point is clamped into the content box so a tap in the letterbox zooms
                // toward the nearest content edge.
                float centerX = listener.clamp(endX, listener.contentLeft, listener.contentRight);
                float centerY = listener.clamp(endY, listener.contentTop, listener.contentBottom);

                float defaultScale = Math.min((float) listener.imageWidth / listener.viewWidth,
                        (float) listener.imageHeight / listener.viewHeight);

                float maxBrowseScale = defaultScale * 1.5f;
                float zoomInScale = 2.5f;

                // When maxScale equals exactly 1.5 times the fitted ratio, a tap at scale 1 zooms
                // by 2.5.
                if (listener.maxScale == maxBrowseScale) {
                    if (listener.scale == 1.0f) {
                        targetScale = listener.scale * zoomInScale;
                    } else {
                        targetScale = 1.0f;
                    }

                } else {
                    // Otherwise the target is 1.4 times the smaller image-to-view ratio, capped at
                    // maxScale and never below 2.5. Example: image 3000x2000 in a 1000x2000 view
                    // gives min(4.2, 1.4) = 1.4, which is raised to 2.5.
                    if (listener.scale == 1.0f) {
                        targetScale = 1.4f * listener.imageWidth / listener.viewWidth;
                        float ry = 1.4f * listener.imageHeight / listener.viewHeight;
                        targetScale = Math.min(targetScale, ry);
                        targetScale = Math.min(targetScale, listener.maxScale);
                    } else {
                        targetScale = 1.0f;
                    }

                    if (targetScale < 2.5f) {
                        targetScale = 2.5f;
                    }
                }
                float aspectRatioScale = targetScale;
                if (aspectRatioScale != 1.0f) {
                    if (targetScale < 1.0f) {
                        targetScale = listener.scale * zoomInScale;
                    }

                    // drawSize is the image length along the view's long axis once it is fitted to
                    // the short axis, and aspectRatioScale is the larger of that length and the
                    // axis divided by the smaller. Example: a 1000x4000 image in a 1000x2000 view
                    // gives drawSize 4000 and ratio 2.
                    int vw = Math.max(listener.viewHeight, listener.viewWidth);
                    if (listener.viewHeight > listener.viewWidth) {
                        int drawSize = listener.imageHeight * listener.viewWidth / listener.imageWidth;
                        aspectRatioScale = (float) Math.max(vw, drawSize) / Math.min(drawSize, vw);
                    } else {
                        int drawSize = listener.imageWidth * listener.viewHeight / listener.imageHeight;
                        aspectRatioScale = (float) Math.max(vw, drawSize) / Math.min(drawSize, vw);
                    }
                    // targetScale is kept over the ratio only when the ratio is 1 or the image is
                    // not wide by isWideRatio, and targetScale is at least the ratio. In every
                    // other case the ratio becomes the zoom.
                    if ((aspectRatioScale == 1.0f || !listener.isWideRatio(listener.imageWidth, listener.imageHeight))
                            && !(targetScale < aspectRatioScale)) {
                        aspectRatioScale = targetScale;
                    }
                }
                targetScale = aspectRatioScale;

                // The translation moves with the tapped point's distance from center times the
                // zoom change. Example: centerX 500, inverseX giving 700 and a delta of 1.5 give
                // dx = -300.
                float deltaScale = targetScale - listener.scale;
                float dx = (listener.centerX - listener.inverseX(centerX)) * deltaScale;
                float dy = deltaScale * (listener.centerY - listener.inverseY(centerY));
                targetTransX = listener.translateX + dx;
                targetTransY = listener.translateY + dy;

                // The fields are set to the target values so computeDstRect sees the zoomed box,
                // then restored so the animation starts from the current state.
                float oldTransX = listener.translateX, oldTransY = listener.translateY;
                float oldScale = listener.scale;
                listener.scale = targetScale;
                listener.translateX += dx;
                listener.translateY += dy;

                Rect dst = listener.computeDstRect();

                int left = (dst.width() - Math.round(((listener.contentRight - listener.contentLeft) * listener.scale))) / 2 + dst.left;
                int top = (dst.height() - Math.round(((listener.contentBottom - listener.contentTop) * listener.scale))) / 2 + dst.top;
                int right = Math.round(((listener.contentRight - listener.contentLeft) * listener.scale)) + left;
                int bottom = Math.round(((listener.contentBottom - listener.contentTop) * listener.scale)) + top;
                // Unlike the pinch clamp, this one only slides an edge gap closed and never
                // centers narrow content.
                if (left > 0) {
                    dst.left -= left;
                    targetTransX = dst.left + listener.centerX * targetScale - listener.centerX;
                } else if (right < listener.viewWidth) {
                    dst.left += listener.viewWidth - right;
                    targetTransX = dst.left + listener.centerX * targetScale - listener.centerX;
                }
                if (top > 0) {
                    dst.top -= top;
                    targetTransY = dst.top + listener.centerY * targetScale - listener.centerY;
                } else if (bottom < listener.viewHeight) {
                    dst.top += listener.viewHeight - bottom;
                    targetTransY = dst.top + listener.centerY * targetScale - listener.centerY;
                }

                listener.translateX = oldTransX;
                listener.translateY = oldTransY;
                listener.scale = oldScale;

                listener.valueHolder.init(listener.scale, listener.translateX, listener.translateY, targetScale,
                        targetTransX, targetTransY);
            }
            listener.animator.addListener(new ZoomAnimatorListener(this));
            listener.animator.start();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move of 20 px or more in x since the second DOWN, such as 300 to 325, marks
            // isDoubleTapScale so the UP skips the toggle.
            if (Math.abs(listener.endScale - event.getX()) >= 20) {
                listener.isDoubleTapScale = true;
            }
        }
        return false;
    }
}
