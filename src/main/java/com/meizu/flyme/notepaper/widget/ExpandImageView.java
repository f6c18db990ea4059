/*
 * Image view used as an expand or collapse arrow: expand turns it to 180 degrees and collapse back
 * to 0. The rotation is animated over 300 ms only while the view is attached to a window;
 * otherwise the angle is set at once. A stored state makes repeated calls do nothing, and because
 * it starts at 0 the first call of either method always acts.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

public class ExpandImageView extends ImageView {

    public ExpandImageView(Context context) {
        super(context);
    }

    public ExpandImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 0 initial   1 collapse  2 expand
    int rotationState;

    /**
     * Set and cleared by the window attach and detach callbacks; it chooses between animating and
     * setting the angle directly.
     */
    boolean attached;

    /**
     * Does nothing when already collapsed; otherwise it rotates to 0 and records state 1 even when
     * the change is applied without animation.
     */
    public void collapse() {
        if (rotationState != 1) {
            if (attached) {
                Interpolator interpolator;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    interpolator = new PathInterpolator(0.2f, 0.3f, 0.2f, 1f);
                } else {
                    interpolator = new AccelerateDecelerateInterpolator();
                }

                animate().rotation(0).setInterpolator(interpolator).setDuration(50 * 5 + 50)
                        .start();
            } else {
                setRotation(0);
            }

            rotationState = 1;
        }
    }

    /**
     * Does nothing when already expanded; otherwise it rotates to 180 and records state 2.
     */
    public void expand() {
        if (rotationState != 2) {
            if (attached) {
                Interpolator interpolator;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    interpolator = new PathInterpolator(0.2f, 0.3f, 0.2f, 1f);
                } else {
                    interpolator = new AccelerateDecelerateInterpolator();
                }

                animate().rotation(180).setInterpolator(interpolator).setDuration(50 * 5 + 50)
                        .start();
            } else {
                setRotation(180);
            }

            rotationState = 2;
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        clearAnimation();
    }
}
