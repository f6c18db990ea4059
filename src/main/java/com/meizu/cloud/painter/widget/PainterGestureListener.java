/*
 * Turns gestures from ViewerGestureListener into PainterView actions by reading and writing the
 * view's fields directly. A single tap does one of three things: it cancels a paste when it lands
 * outside the paste bounds, it commits the pending cut in selection mode, or it is reported to the
 * paint-state listener. A long press shows the eyedropper with its magnifier. The following onUp
 * hides the eyedropper and passes eyeDropperColor and eyeDropperAtPaper to the eyedropper
 * listener.
 */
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

class PainterGestureListener extends ViewerGestureListener {

    final PainterView view;

    PainterGestureListener(PainterView view, int longPressTime, int doubleTapTime, CompletionListener listener) {
        super(longPressTime, doubleTapTime, listener);
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(float x, float y) {

        // Taps do nothing at all unless a paint-state listener is set, even in paste mode.
        if (view.paintStateListener != null) {
            if(!view.pasteMode) {
                // The tap that pressed the paste's delete handle is swallowed once.
                if(view.deleteTouched) {
                    view.deleteTouched = false;
                } else {
                    if (!view.selectionCommitted) {
                        // When touchState is 1 the tap is not reported, and the state is reset to
                        // -1 instead.
                        if (view.touchState != 1) {
                            view.paintStateListener.onTap();
                        } else {
                            view.touchState = -1;
                        }
                    } else {
                        // A committed selection is uncommitted, and its cut committed, by a tap
                        // outside it in selection mode.
                        if (!view.touchInSelection && view.selectionMode) {
                            view.selectionCommitted = false;
                            view.commitInsertBitmap(1);
                        }
                    }
                }
            } else {
                // In paste mode a tap outside the paste bounds cancels the paste, and a tap inside
                // them is ignored.
                if(!view.selectionBounds.contains((int)x, (int)y)) {
                    view.cancelPaste();
                }
            }
        }
        return false;
    }

    @Override
    public void onLongPress(float x, float y) {
        // Ignored while the eyedropper is already showing, in paste mode, or when touchState is 1.
        if (!view.eyeDropperVisible && view.touchState != 1 && !view.pasteMode) {
            // Objects are allocated on the first long press and reused. The 300x300 size matches
            // magnifierRect and magnifierBitmap.
            if (view.paperBounds == null) {
                // Spans the full screen width, from the content height down to the screen bottom.
                view.paperBounds = new Rect(0, ScreenUtils.contentHeight, ScreenUtils.screenWidth, ScreenUtils.screenHeight);
            }
            if (view.magnifierDstRect == null) {
                view.magnifierDstRect = new RectF();
            }
            if (view.magnifierSrcRect == null) {
                view.magnifierSrcRect = new Rect();
            }
            if (view.magnifierInnerRect == null) {
                view.magnifierInnerRect = new RectF();
            }
            if (view.magnifierRect == null) {
                view.magnifierRect = new RectF(0, 0, 300, 300);
            }
            if (view.magnifierBitmap == null) {
                view.magnifierBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                view.magnifierCanvas = new Canvas(view.magnifierBitmap);
            }
            if (view.eyeDropperBitmap == null) {
                view.eyeDropperBitmap = BitmapFactory.decodeResource(view.getResources(), DrawableIds.eyedropper_center);
            }
            if (view.angleAnimator == null) {
                // Animates the view's "eyeDropperAngle" property from 0 to 1 over 300 ms.
                view.angleAnimator = ObjectAnimator.ofFloat(view, "eyeDropperAngle", 0, 1);
                view.angleAnimator.setDuration(300);
                view.angleAnimator.setInterpolator(new DecelerateInterpolator());
            }

            // onUp tears down only while this flag is set.
            view.eyeDropperVisible = true;
            view.updateEyeDropper(x, y, false);

            if (null != view.eyeDropperListener) {
                view.eyeDropperListener.onEyeDropperStart();
            }
            view.invalidate();
        }
    }

    @Override
    public void onUp() {
        // Lifting ends the eyedropper even when no listener is set.
        if (view.eyeDropperVisible) {
            view.eyeDropperVisible = false;
            if (null != view.eyeDropperListener) {
                view.eyeDropperListener.onEyeDropperEnd(view.eyeDropperColor, view.eyeDropperAtPaper);
                view.angleAnimator.cancel();
                // Recycling and clearing magnifierBitmap makes the next long press allocate a
                // fresh bitmap with a new canvas.
                view.magnifierBitmap.recycle();
                view.magnifierBitmap = null;
            }
        }
    }
}
