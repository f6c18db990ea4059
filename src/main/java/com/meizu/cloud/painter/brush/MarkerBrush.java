/*
 * Sets up the pen brush with id 7 and a normal blur mask of radius 15 on its paint, softening
 * drawn edges.
 */
package com.meizu.cloud.painter.brush;

import android.content.Context;
import android.graphics.BlurMaskFilter;

public class MarkerBrush extends PenBrush {

    protected MarkerBrush(Context context) {
        super(context, 7);
        blurRadius = 15;
        BlurMaskFilter mask = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(mask);
    }
}
