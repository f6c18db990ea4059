/*
 * A texture brush that stamps an alpha mask with additive blending and then recolors the touched
 * area. drawStroke receives each new point and finishStroke the last one. Both store points in the
 * inherited list and write each point's radius and tilt (the stamp alpha) from the style. They
 * then build a line or curve and pass it to drawPoints, which stamps each sample through drawPoint
 * into the brush's own canvas. Only finishStroke clears the point list.
 */
package com.meizu.cloud.painter.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.meizu.cloud.painter.BrushIds;
import com.meizu.cloud.painter.utils.MathUtils;

public class CrayonBrush extends TextureBrush {

    /**
     * Half-side of the square added to the dirty rect around each stamp. setWidth sets it to twice
     * the width plus the rounded offset, so width 10 with offsetRatio 0.5 gives 25.
     */
    private float radius;
    private Paint crayonPaint;
    /**
     * Modulus for the random rotation angle; the stroke methods recompute it before each segment.
     */
    private int stepSize;

    public CrayonBrush(Context context) {
        super(context, 4);
        this.loadStamp(BrushIds.watercolor);
        crayonPaint = new Paint();
        // ADD sums each stamp's alpha with what the canvas already holds, so overlapping stamps
        // build up density.
        crayonPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        this.radius = (float) this.width * 2.0F + (float) Math.round((float) this.width * this.offsetRatio);
    }

    @Override
    protected void drawPoint(Canvas canvas, BrushPoint point, Rect dirty) {
        float px = point.x;
        float py = point.y;
        // The seed hashes a counter that the stroke methods reset to 0 for every segment, so each
        // segment repeats the same offsets and angles.
        int seed = MathUtils.hash(this.counter);
        this.crayonPaint.setAlpha(point.tilt);
        if (1 == this.offsetMode) {
            int radius = seed % this.offsetStep;
            px += (float)radius;
            py += (float)radius;
        }

        float radius1 = point.radius;
        float rx = px - radius1;
        float ry = py - radius1;
        if (1 == this.rotateMode) {
            int angle = seed % this.stepSize;
            this.matrix.setRotate((float)angle, (float)this.width, (float)this.width);
            // Rotates about (width, width) in stamp pixels, then scales the stamp to cover 2 *
            // radius + 1 pixels. Radius 10 with a 64-pixel stamp gives a scale of 21/64. The
            // translate below centers that square on the point.
            this.matrix.postScale((2.0F * radius1 + 1.0F) / (float)this.stampWidth, (2.0F * radius1 + 1.0F) / (float)this.stampWidth);
        } else if (2 == this.rotateMode) {
            int angle = (int)point.pressure;
            this.matrix.setRotate((float)angle, (float)this.width, (float)this.width);
            this.matrix.postScale((2.0F * radius1 + 1.0F) / (float)this.stampWidth, (2.0F * radius1 + 1.0F) / (float)this.stampWidth);
        } else if (3 == this.rotateMode) {
            float pressure = point.pressure;
            int angle = (int)(pressure + (float)(seed % this.stepSize));
            this.matrix.setRotate((float)angle, (float)this.width, (float)this.width);
            this.matrix.postScale((2.0F * radius1 + 1.0F) / (float)this.stampWidth, (2.0F * radius1 + 1.0F) / (float)this.stampWidth);
        } else {
            this.matrix.setScale((2.0F * radius1 + 1.0F) / (float)this.stampWidth, (2.0F * radius1 + 1.0F) / (float)this.stampWidth);
        }

        this.matrix.postTranslate(rx, ry);
        // Uses the fixed radius field rather than the point radius, so the dirty square is the
        // same size whatever the taper.
        dirty.union((int)(px - this.radius), (int)(py - this.radius), (int)(px + this.radius), (int)(py + this.radius));
        try {
            this.canvas.save(Canvas.CLIP_SAVE_FLAG);
            this.canvas.clipRect(dirty);
            this.canvas.drawBitmap(this.stamp, this.matrix, this.crayonPaint);
            this.canvas.restore();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        ++this.counter;
    }

    @Override
    public void drawStroke(Canvas canvas, BrushPoint point, Rect dirty) {
        if(canvas != null && point != null && dirty != null && sourceBitmap != null && this.canvas != null) {
            this.points.add(point);
            int size = this.points.size();
            if(size >= 2) {
                BrushPath spline = null;
                BrushPoint p0;
                BrushPoint p1;
                BrushPoint p2;
                if(size == 2) {
                    p0 = this.points.get(0);
                    p1 = this.points.get(1);
                    if(this.style == 1) {
                        // Ramp styles 1, 3 and 5 grow the radius by 0.4 of the width per point,
                        // capped at the width: width 10 starting from 0 gives 4, then 8, then 10.
                        // Styles 2 and 3 give the second point alpha 0; styles 4 and 5 give it two
                        // thirds of alpha.
                        p1.radius = MathUtils.clamp(p0.radius + 0.4F * (float)this.width, 0.0F, (float)this.width);
                        p1.tilt = this.alpha;
                    } else if(this.style == 2) {
                        p1.radius = (float)this.width;
                        p1.tilt = 0;
                    } else if(this.style == 3) {
                        p1.radius = MathUtils.clamp(p0.radius + 0.4F * (float)this.width, 0.0F, (float)this.width);
                        p1.tilt = 0;
                    } else if(this.style == 4) {
                        p1.radius = (float)this.width;
                        p1.tilt = 2 * this.alpha / 3;
                    } else if(this.style == 5) {
                        p1.radius = MathUtils.clamp(p0.radius + 0.4F * (float)this.width, 0.0F, (float)this.width);
                        p1.tilt = 2 * this.alpha / 3;
                    } else {
                        p1.radius = (float)this.width;
                        p1.tilt = this.alpha;
                    }

                    // Later curves begin at the midpoint of the first two points, so this first
                    // segment is a straight line from the first point to that midpoint.
                    BrushPoint o = BrushPoint.midpoint(p0, p1);
                    spline = BrushPath.interpolateLine(p0, o, (float)this.spread);
                } else {
                    p0 = this.points.get(size - 3);
                    p1 = this.points.get(size - 2);
                    p2 = this.points.get(size - 1);
                    // The radius written here stays in the stored point and is reused when that
                    // point later becomes p1 and then p0.
                    if(this.style == 1) {
                        p2.radius = MathUtils.clamp(p1.radius + 0.4F * (float)this.width, 0.0F, (float)this.width);
                    } else if(this.style == 2) {
                        p2.radius = (float)this.width;
                    } else if(this.style == 3) {
                        p2.radius = MathUtils.clamp(p1.radius + 0.4F * (float)this.width, 0.0F, (float)this.width);
                    } else if(this.style == 5) {
                        p2.radius = MathUtils.clamp(p1.radius + 0.4F * (float)this.width, 0.0F, (float)this.width);
                    } else {
                        p2.radius = (float)this.width;
                    }

                    p2.tilt = this.alpha;
                    spline = BrushPath.interpolateCurve(p0, p1, p2, (float)this.spread);
                }

                // Integer math: rotateStep 360, width 20 and stamp width 64 give 7200 / 64 = 112.
                // The floor of 1 keeps the modulus in drawPoint above zero.
                this.stepSize = Math.max(1, this.rotateStep * this.width / this.stampWidth);
                this.counter = 0;
                this.drawPoints(canvas, spline, dirty);
            }
        }
    }

    @Override
    public void finishStroke(Canvas canvas, BrushPoint point, Rect dirty) {
        if(canvas != null && point != null && dirty != null && this.sourceBitmap != null && this.canvas != null) {
            this.points.add(point);
            if(canvas != null && this.points != null) {
                int size = this.points.size();
                if(size >= 3) {
                    BrushPoint p0 = this.points.get(size - 3);
                    BrushPoint p1 = this.points.get(size - 2);
                    BrushPoint p2 = this.points.get(size - 1);
                    if(this.style == 1) {
                        // A negated radius makes the end midpoint radius (p1 + p2) / 2 equal 0, so
                        // the tail narrows to nothing. Negating tilt likewise takes the end alpha
                        // to 0.
                        p2.radius = -p1.radius;
                        p2.tilt = this.alpha;
                    } else if(this.style == 2) {
                        p2.radius = (float)this.width;
                        // Halving the control alpha softens the tail: p0.tilt 200 gives p1 100,
                        // and with p2 at -100 the end alpha is 0.
                        p1.tilt = p0.tilt / 2;
                        p2.tilt = -p1.tilt;
                    } else if(this.style == 3) {
                        p2.radius = -p1.radius;
                        p1.tilt = p0.tilt / 2;
                        p2.tilt = -p1.tilt;
                    } else if(this.style == 4) {
                        p2.radius = (float)this.width;
                        p1.tilt = p0.tilt / 2;
                        p2.tilt = 0;
                    } else if(this.style == 5) {
                        p2.radius = -p1.radius;
                        p1.tilt = p0.tilt / 2;
                        p2.tilt = 0;
                    } else {
                        p2.radius = (float)this.width;
                        p2.tilt = this.alpha;
                    }

                    BrushPath path = BrushPath.interpolateCurve(p0, p1, p2, (float)this.spread);
                    this.stepSize = Math.max(1, this.rotateStep * this.width / this.stampWidth);
                    this.counter = 0;
                    this.drawPoints(canvas, path, dirty);
                }
            }
        }

        // This line runs even when the guard fails, so every stroke starts with an empty list.
        this.points.clear();
    }

    // Stamps every point, then tints the touched area with the brush color.
    @Override
    protected void drawPoints(Canvas canvas, BrushPath points, Rect dirty) {
        // The inherited dirty field collects only this segment's area, so the recolor below
        // touches just that region before it is merged into the caller's rect.
        this.dirty.setEmpty();

        for (BrushPoint point : points) {
            this.drawPoint(canvas, point, this.dirty);
        }

        if(!this.dirty.isEmpty()) {
            this.canvas.save(Canvas.CLIP_SAVE_FLAG);
            this.canvas.clipRect(this.dirty);
            // SRC_ATOP keeps each pixel's alpha and blends in the brush color, so the alpha-only
            // stamps take on the color. Transparent pixels stay transparent, and earlier paint
            // inside the same rect is recolored too.
            this.canvas.drawColor(this.color, PorterDuff.Mode.SRC_ATOP);
            this.canvas.restore();
            dirty.union(this.dirty);
        }

    }
}
