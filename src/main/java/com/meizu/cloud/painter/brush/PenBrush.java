/*
 * Draws an ink stroke as one smoothed path, type 0 unless a subclass passes another type. addPoint
 * resets the path, drawStroke appends a quadratic curve ending midway between touch points, and
 * finishStroke appends a straight line to the last midpoint. Each call clears the newest segment's
 * box on the target canvas, redraws the whole path inside it and reports that box as dirty.
 */
package com.meizu.cloud.painter.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * Describes the ink pen.
 */
public class PenBrush extends Brush {
		
	private Path path;
		
	private float lastX;
	private float lastY;

	/**
	 * How far a mask filter on the paint spreads the stroke beyond its width (the marker's blur).
	 */
	protected int blurRadius;
	
	/**
	 * Constructor.
	 * @param context brush context.
	 * @param type brush type.
	 */
	public PenBrush(Context context, int type) {
		super(context, type);
		
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
	}
	
    /**
     * Constructor.
     * @param context
     */
	protected PenBrush(Context context) {
		this(context, 0);
	}
    
    @Override
    public void setWidth(int width){
    	super.setWidth(width);
    	paint.setStrokeWidth(this.width);
    }
    
    @Override
    public void setTexture(Bitmap texture){
    	super.setTexture(texture);
    	if (texture == null){
            paint.setShader(null);
    	}else{
    		// A REPEAT shader tiles the texture over the canvas in canvas coordinates, so the
    		// pattern stays fixed while the stroke moves across it.
    		BitmapShader bitmapShader = new BitmapShader(this.texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    		paint.setShader(bitmapShader);
    	}
    }
    
	@Override
	protected void drawPoint(Canvas canvas, BrushPoint point, Rect dirty) {
		expandDirty(points, dirty);
		this.canvas.save(Canvas.CLIP_SAVE_FLAG);
		this.canvas.clipRect(dirty);
		// Clearing first makes the redraw replace the old pixels rather than add to them, so
		// antialiased or translucent edges of earlier segments do not darken. It also erases
		// anything else in that box on the target canvas.
		this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		this.canvas.drawPath(path, paint);
		this.canvas.restore();
	}
	
	private int pointCount;
	private float x0 = 0, y0 = 0;	// Bezier (x0,y0) start point
	private float x1 = 0, y1 = 0;	// Bezier (x1,y1) control point
	private float x2 = 0, y2 = 0;	// Bezier (x2,y2) end point

	/**
	 * Only whether pointCount is zero matters; the first call anchors both start and control at
	 * the stroke's first point.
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

	/**
	 * A quadratic curve stays inside the triangle of its three points. Their bounding box, grown
	 * by the stroke width and the blur, therefore covers the segment.
	 */
	private void expandDirty(BrushPath points, Rect dirty) {
		// Example: start (5,0), control (10,0), end (10,5), width 4 and blurRadius 0 give the box
		// (1,-4,14,9).
		dirty.union(
				(int) (Math.min(x0, Math.min(x1, x2)) - width - blurRadius),
				(int) (Math.min(y0, Math.min(y1, y2)) - width - blurRadius),
				(int) (Math.max(x0, Math.max(x1, x2)) + width + blurRadius),
				(int) (Math.max(y0, Math.max(y1, y2)) + width + blurRadius));
	}
	
	@Override
	public void addPoint(Canvas canvas, BrushPoint point, Rect dirty) {
		// This must run before drawStroke, because it resets pointCount and the path and records
		// the first point. It neither checks for null nor calls the Brush version.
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
        // Without a target from setTarget there is nothing to draw on, so the call is ignored and
        // the path stays unchanged.
        if(sourceBitmap == null || this.canvas == null){
        	return;
        }

		float midX = (point.x + lastX) / 2;
		float midY = (point.y + lastY) / 2;

		pushPoint(lastX, lastY, midX, midY);
		path.quadTo(lastX, lastY, midX, midY);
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
        // The path ends at the midpoint between the last touch point and this one, like every
        // curve end, and lastX and lastY are not updated.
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
