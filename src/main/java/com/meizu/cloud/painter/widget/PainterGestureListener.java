package com.meizu.cloud.painter.widget;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import com.meizu.cloud.painter.DrawableIds;
import com.meizu.cloud.painter.utils.CompletionListener;
import com.meizu.cloud.painter.utils.ScreenUtils;
import com.meizu.cloud.painter.utils.ViewerGestureListener;

/**
 * Routes PainterView gestures: single taps in normal or paste mode, long press to start the eye
 * dropper, and up to end it.
 */
class PainterGestureListener extends ViewerGestureListener {

    final PainterView view;

    PainterGestureListener(PainterView view, int longPressTime, int doubleTapTime, CompletionListener listener) {
        super(longPressTime, doubleTapTime, listener);
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(float x, float y) {

        // Without paintStateListener, taps do nothing at all, not even cancelling a paste.
        if (view.paintStateListener != null) {
            if(!view.pasteMode) {
                // skipNextTap swallows exactly one tap and then clears itself.
                if(view.skipNextTap) {
                    view.skipNextTap = false;
                } else {
                    if (!view.selectionCommitted) {
                        // With touchState 1, the tap is not reported; touchState is reset to -1
                        // instead.
                        if (view.touchState != 1) {
                            view.paintStateListener.onTap();
                        } else {
                            view.touchState = -1;
                        }
                    } else {
                        // A committed selection is uncommitted by a tap only in selection mode and
                        // while no selection is in progress.
                        if (!view.selectionInProgress && view.selectionMode) {
                            view.selectionCommitted = false;
                            view.updateSelectionMask(1);
                        }
                    }
                }
            } else {
                // In paste mode, only a tap outside selectionBounds cancels the paste.
                if(!view.selectionBounds.contains((int)x, (int)y)) {
                    view.cancelPaste();
                }
            }
        }
        return false;
    }

    @Override
    public void onLongPress(float x, float y) {
        // The eye dropper does not start if it is already visible, touchState is 1, or paste mode
        // is on.
        if (!view.eyeDropperVisible && view.touchState != 1 && !view.pasteMode) {
            // Objects are allocated on the first long press and reused. The 300x300 size matches
            // eyeDropperSize and eyeDropperBitmap.
            if (view.touchRect == null) {
                // Covers the full screen width from contentHeight down to screenHeight.
                view.touchRect = new Rect(0, ScreenUtils.contentHeight, ScreenUtils.screenWidth, ScreenUtils.screenHeight);
            }
            if (view.eyeDropperRegion == null) {
                view.eyeDropperRegion = new RectF();
            }
            if (view.eyeDropperBounds == null) {
                view.eyeDropperBounds = new Rect();
            }
            if (view.eyeDropperSource == null) {
                view.eyeDropperSource = new RectF();
            }
            if (view.eyeDropperSize == null) {
                view.eyeDropperSize = new RectF(0, 0, 300, 300);
            }
            if (view.eyeDropperBitmap == null) {
                view.eyeDropperBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                view.eyeDropperCanvas = new Canvas(view.eyeDropperBitmap);
            }
            if (view.eyeDropperCenterBitmap == null) {
                view.eyeDropperCenterBitmap = BitmapFactory.decodeResource(view.getResources(), DrawableIds.eyedropper_center);
            }
            if (view.eyeDropperAnimator == null) {
                // Animates the "eyeDropperAngle" property of this listener from 0 to 1 over 300
                // ms.
                view.eyeDropperAnimator = ObjectAnimator.ofFloat(this, "eyeDropperAngle", 0, 1);
                view.eyeDropperAnimator.setDuration(300);
                view.eyeDropperAnimator.setInterpolator(new DecelerateInterpolator());
            }

            view.eyeDropperVisible = true;
            // Positions the dropper at the press point before the listener is told and the view
            // redraws.
            view.moveEyeDropper(x, y, false);

            if (null != view.eyeDropperListener) {
                view.eyeDropperListener.onEyeDropperStart();
            }
            view.invalidate();
        }
    }

    @Override
    public void onUp() {
        if (view.eyeDropperVisible) {
            view.eyeDropperVisible = false;
            if (null != view.eyeDropperListener) {
                // Reports the last sampled colour and the eyeDropperAtPaper flag.
                view.eyeDropperListener.onEyeDropperEnd(view.eyeDropperColor, view.eyeDropperAtPaper);
                view.eyeDropperAnimator.cancel();
                view.eyeDropperBitmap.recycle();
                // Nulling the bitmap makes the next long press recreate it along with its canvas.
                view.eyeDropperBitmap = null;
            }
        }
    }
}
