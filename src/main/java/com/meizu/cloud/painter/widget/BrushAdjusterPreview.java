/*
 * Shows a sample stroke of the current brush. redraw draws a fixed six-point route from dimension
 * resources into an offscreen ARGB bitmap, and onDraw paints that bitmap over a light grey fill
 * using the brush's alpha. setBrush replaces the brush with the result of Brush.copy. The bitmap
 * is created at view size on the first onDraw, so redraw does nothing before the view has drawn
 * once. release recycles the bitmap.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import com.meizu.cloud.painter.DimensionIds;
import com.meizu.cloud.painter.brush.Brush;
import com.meizu.cloud.painter.brush.BrushPath;
import com.meizu.cloud.painter.brush.BrushPoint;
import com.meizu.cloud.painter.utils.MathUtils;

public class BrushAdjusterPreview extends View {

	private Paint paint;
	private Bitmap bitmap;
	private Canvas canvas;
	private Brush brush;
	private BrushPath routePoints;
	private Rect dirtyRect;
	private Rect textureRect;
	private ShapeDrawable shapeDrawable = null;
	private Shader shader = null;
	
	public BrushAdjusterPreview(Context context) {
		super(context);
		initialize();
	}

	public BrushAdjusterPreview(Context context, AttributeSet attrs ) {
		super(context, attrs);
		initialize();
	}

	public BrushAdjusterPreview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public void initialize() {
		// The route's x advances three steps per point (1, 4, 7, 10, 13, 16) while y zigzags
		// between two and four steps, e.g. STEP_X 10 and START_X 5 span x from 15 to 165.
		routePoints = new BrushPath();

		Resources res = getResources();
		
		int STEP_X = res.getDimensionPixelSize(DimensionIds.preview_step_x);
		int STEP_Y = res.getDimensionPixelSize(DimensionIds.preview_step_y);
		int START_X = res.getDimensionPixelSize(DimensionIds.preview_route_left);
		int START_Y = res.getDimensionPixelSize(DimensionIds.preview_route_top);

		routePoints.add(new BrushPoint(STEP_X + START_X, STEP_Y * 3 + START_Y, 296.56f));
		routePoints.add(new BrushPoint(STEP_X * 4 + START_X, STEP_Y * 4 + START_Y, 0));
		routePoints.add(new BrushPoint(STEP_X * 7 + START_X, STEP_Y * 3 + START_Y, 63.4349f));
		routePoints.add(new BrushPoint(STEP_X * 10 + START_X, STEP_Y * 2 + START_Y, 0));
		routePoints.add(new BrushPoint(STEP_X * 13 + START_X, STEP_Y * 3 + START_Y, 296.56f));
		routePoints.add(new BrushPoint(STEP_X * 16 + START_X, STEP_Y * 4 + START_Y, 296.56f));

		dirtyRect = new Rect();

		paint = new Paint();
		
		int textureLeft = res.getDimensionPixelSize(DimensionIds.preview_texture_left);
		int textureTop = res.getDimensionPixelSize(DimensionIds.preview_texture_top);
		int textureRight = res.getDimensionPixelSize(DimensionIds.preview_texture_right);
		int textureBottom = res.getDimensionPixelSize(DimensionIds.preview_texture_bottom);
		
		this.textureRect = new Rect(
				textureLeft, 
				textureTop, 
				textureRight, 
				textureBottom
				);
		
		shapeDrawable = new ShapeDrawable(new OvalShape());
	}

	public void setBrush(Brush value) {
		brush = Brush.copy(getContext(), value, 2);
		shader = null;
	}

	public void setBrushColor(int color) {
		if (brush != null) {
			brush.setColor(color);
		}
	}

	public void setBrushWidth(int width) {
		if (brush != null) {
			brush.setWidth(width);
		}
	}

	public void setBrushAlpha(int alpha) {
		if (brush != null) {
			// The incoming value is converted with MathUtils.levelToAlpha before being applied to
			// both the brush and the oval's paint.
			brush.setAlpha(MathUtils.levelToAlpha(alpha));
			shapeDrawable.getPaint().setAlpha(MathUtils.levelToAlpha(alpha));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Allocated once at the current size and never resized; the view must already have a
		// non-zero width and height, which Bitmap.createBitmap requires.
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			this.canvas = new Canvas(bitmap);
		}
		
		// Inside onDraw, canvas is the view's drawing canvas parameter, which shadows the
		// offscreen field this.canvas.
		canvas.drawColor(0xFFEDEDED);

		if (shader != null) {
			this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			
			shapeDrawable.setBounds(textureRect);
			shapeDrawable.getPaint().setShader(shader);
			shapeDrawable.draw(this.canvas);
			this.canvas.drawColor(brush.getColor(), PorterDuff.Mode.SRC_IN);
			
			canvas.drawBitmap(bitmap, 0, 0, paint);

		} else if(brush != null && !dirtyRect.isEmpty()) {
			// The stroke bitmap is composited with the brush's alpha, and only when the last
			// redraw left dirtyRect non-empty.
			paint.setAlpha(brush.getAlpha());
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
	}

	/**
	 * Clears the offscreen bitmap and dirtyRect, then replays the route with the brush aimed at
	 * this bitmap. With six points, addPoint takes index 0, drawStroke takes 1 to 4 and
	 * finishStroke takes 5.
	 */
	public void redraw() {
		if (brush != null && bitmap != null) {
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			dirtyRect.setEmpty();

			brush.setTarget(bitmap, canvas);
			
			brush.addPoint(canvas, routePoints.get(0), dirtyRect);
			int count = routePoints.size();
			for (int i = 1; i < count - 1; i++) {
				brush.drawStroke(canvas, routePoints.get(i), dirtyRect);
			}
			brush.finishStroke(canvas, routePoints.get(count - 1), dirtyRect);

			// invalidate schedules onDraw, which shows the new stroke only if the brush calls grew
			// dirtyRect.
			invalidate();
		}
	}

	/**
	 * Recycles the bitmap and drops the oval drawable; a later onDraw would allocate a new bitmap,
	 * but setBrushAlpha relies on the drawable.
	 */
	public void release() {
		if (this.bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		
		shapeDrawable.setCallback(null);
		shapeDrawable = null;
	}
}
