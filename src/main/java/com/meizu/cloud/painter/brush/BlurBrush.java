/*
 * Draws brush type 3 as a single blurred, smoothed path. A stroke must begin with addPoint, which
 * resets the path. Each drawStroke call then appends a quadratic curve through the previous touch
 * point, and finishStroke ends with a straight line. Every draw call redraws the whole path on the
 * target canvas set by setTarget, clipped to the box of the newest segment, and merges that box
 * into the caller's dirty rect.
 */
package com.meizu.cloud.painter.brush;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * This class is used for rendering blur brush.
 */
public class BlurBrush extends Brush {
	
	private Path path;
		
	private float lastX;
	private float lastY;
	
	protected BlurBrush(Context context) {
		super(context, 3);
		
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.BUTT);
		path = new Path();
		path.setFillType(Path.FillType.WINDING);
		// The blur mask softens both edges of the stroke by a radius of 1, and the butt caps leave
		// the ends flat.
		BlurMaskFilter blurFilter = new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL);
		paint.setMaskFilter(blurFilter);
	}
	
	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		paint.setStrokeWidth(this.width);
	}
	
	@Override
	public void setColor(int color) {
		super.setColor(color);
		paint.setColor(this.color);
	}
    
	@Override
	protected void drawPoint(Canvas canvas, BrushPoint point, Rect dirty) {
		expandDirty(points, dirty);
		this.canvas.save(Canvas.CLIP_SAVE_FLAG);
		this.canvas.clipRect(dirty);
		this.canvas.drawPath(path, paint);
		this.canvas.restore();
	}
	
	private int pointCount;
	private float x0 = 0, y0 = 0;	// Bezier (x0,y0) start point
	
	private float x1 = 0, y1 = 0;	// Bezier (x1,y1) control point
	private float x2 = 0, y2 = 0;	// Bezier (x2,y2) end point

	/**
	 * Keeps the three points of the newest segment for the dirty box. On the first call, start and
	 * control are both the stroke's first point; on later calls, the start is the previous end
	 * midpoint and the control is the previous touch point.
	 */
	private void pushPoint(float x, float y, float nx, float ny) {
		if (pointCount == 0) {
			x1 = lastX;
			y1 = lastY;
			x0 = x1;
			y0 = y1;
			x2 = nx;
			y2 = ny;
		} else {
			x0 = x2;
			y0 = y2;
			x1 = x;
			y1 = y;
			x2 = nx;
			y2 = ny;
		}
		pointCount += 2;
	}

	private void expandDirty(BrushPath points, Rect dirty) {
		dirty.union(
				(int) (Math.min(x0, Math.min(x1, x2)) - width),
				(int) (Math.min(y0, Math.min(y1, y2)) - width),
				(int) (Math.max(x0, Math.max(x1, x2)) + width),
				(int) (Math.max(y0, Math.max(y1, y2)) + width));
	}
	
	@Override
	public void addPoint(Canvas canvas, BrushPoint point, Rect dirty) {
		this.path.reset();
		pointCount = 0;
		path.moveTo(point.x, point.y);
		lastX = point.x;
		lastY = point.y;
	}

	@Override
	public void drawStroke(Canvas canvas, BrushPoint point, Rect dirty) {
        if (canvas == null || point == null || dirty == null) {
            return;
        }
        if(sourceBitmap == null || this.canvas == null){
        	return;
        }

		// Example: after addPoint at (0,0), a point at (10,0) adds quadTo(0,0, 5,0), and a next
		// point at (10,10) adds quadTo(10,0, 10,5). Each curve therefore ends midway between touch
		// points.
		float moveX = (point.x + lastX) / 2;
		float moveY = (point.y + lastY) / 2;

		pushPoint(lastX, lastY, moveX, moveY);
		path.quadTo(lastX, lastY, moveX, moveY);
		lastX = point.x;
		lastY = point.y;
		
		this.dirty.setEmpty();
		drawPoint(canvas, point, this.dirty);
		if (!this.dirty.isEmpty()) {
			dirty.union(this.dirty);
		}
	}
	
	@Override
	public void finishStroke(Canvas canvas, BrushPoint point, Rect dirty) {
        if (canvas == null || point == null || dirty == null) {
            return;
        }
        if(sourceBitmap == null || this.canvas == null){
        	return;
        }
        
        float moveX = (point.x + lastX) / 2;
        float moveY = (point.y + lastY) / 2;
        pushPoint(lastX, lastY, moveX, moveY);
        path.lineTo(moveX, moveY);
        
		this.dirty.setEmpty();
		drawPoint(canvas, point, this.dirty);
		if (!this.dirty.isEmpty()) {
			dirty.union(this.dirty);
		}
	}
}
