/*
 * Eases the fling with a quartic ease-out, 1 - (1 - t)^4. For example t = 0.5 gives 0.9375, so
 * most of the travel happens early.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.animation.TimeInterpolator;

class FlingInterpolator implements TimeInterpolator {
    final PanGestureListener outer;

    FlingInterpolator(PanGestureListener outer) {
        this.outer = outer;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (1 - Math.pow(1 - input, 4)); // quartic ease-out
    }
}
