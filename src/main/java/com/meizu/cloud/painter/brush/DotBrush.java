/*
 * Draws brush type 1 as filled circles along the interpolated stroke, with the radii tapered by
 * style 1 in Brush.
 */
package com.meizu.cloud.painter.brush;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Brush that draws each stroke point as a circle.
 */
public class DotBrush extends Brush {
	
    /**
     * Constructor.
     */
	protected DotBrush(Context context) {
		super(context, 1);
		style = 1;
		BlurMaskFilter blurFilter = new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.SOLID);
		paint.setMaskFilter(blurFilter);
	}
	
	@Override
	protected void drawPoint(Canvas canvas, BrushPoint point, Rect dirty) {
		// For example, radius 2.6 at (10,10) gives rh 3 and a dirty box of (7,7,13,13).
		int rh = (int)(point.radius + 1.0f);
		dirty.union((int)(point.x - rh), (int)(point.y - rh),
                (int)(point.x + rh), (int)(point.y + rh));
				
		this.canvas.drawCircle(point.x, point.y, point.radius, paint);
	}
}
