/*
 * Draws strokes by stamping an alpha-mask bitmap along interpolated segments. loadStamp reads the
 * mask together with the style, offset, rotation and spread settings. setWidth turns those ratios
 * into pixel sizes, and setColor tints the paint. drawStroke and finishStroke store incoming
 * points and set each point's radius and tilt (the stamp alpha) from the style. They then build a
 * BrushPath line or curve and pass it to the inherited drawPoints. drawPoint stamps one sample
 * into the inherited canvas field.
 */
package com.meizu.cloud.painter.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import com.meizu.cloud.painter.utils.MathUtils;
import com.meizu.cloud.painter.utils.ScreenUtils;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;

public class TextureBrush extends Brush {

    protected Bitmap stamp;
    protected int stampWidth;
    protected int stampHeight;
    /**
     * Filled by loadStamp: offsetMode 1 enables position jitter, and rotateMode 1, 2 or 3 selects
     * a random, pressure-based or combined rotation.
     */
    protected int offsetMode = 0;
    protected int rotateMode = 0;
    protected float offsetRatio = 0.0F;
    protected int rotateStep = 0;
    protected float spreadRatio = 0.0F;
    private float radius;
    protected int offsetStep = 0;
    protected int counter = 0;
    protected int halfSize = 0;
    protected Random random = new Random();
    protected Matrix matrix = new Matrix();

    public TextureBrush(Context context, int id) {
        super(context, id);
        this.halfSize = MathUtils.scaleToPx(ScreenUtils.sizeSmall) / 2;
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        // This depends on the ratios loadStamp reads; before loading they are 0, so only the
        // floors apply. Width 20 with offsetRatio 0.1 gives offsetStep max(2, 2) = 2. With
        // spreadRatio 0.25 it gives max(3, 5) = 5 pixels between samples.
        this.offsetStep = Math.max(2, Math.round((float)this.width * this.offsetRatio));
        this.spread = Math.max(3, Math.round((float)this.width * this.spreadRatio));
        this.radius = 2.0F * (float)this.width + (float)Math.round((float)this.width * this.offsetRatio);
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        // The stamp holds only alpha, so a SRC_ATOP filter paints the brush color wherever the
        // mask is opaque, scaled by the mask alpha.
        this.paint.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    protected void drawPoint(Canvas canvas, BrushPoint point, Rect dirty) {
        float px = point.x;
        float py = point.y;
        this.paint.setAlpha(point.tilt);
        // The seed hashes a counter that is reset per segment, so every segment reuses the same
        // jitter sequence.
        int seed = MathUtils.hash(this.counter);
        if(1 == this.offsetMode) {
            int radius = seed % this.offsetStep;
            px += (float)radius;
            py += (float)radius;
        }

        float radius1 = point.radius;
        float rx = px - radius1;
        float ry = py - radius1;
        if(1 == this.rotateMode) {
            // Modulo the raw rotateStep: a seed of 725 with rotateStep 360 gives 5 degrees.
            int angle = seed % this.rotateStep;
            this.matrix.setRotate((float)angle, (float)this.width, (float)this.width);
            this.matrix.postScale((2.0F * radius1 + 1.0F) / (float)this.stampWidth, (2.0F * radius1 + 1.0F) / (float)this.stampWidth);
        } else if(2 == this.rotateMode) {
            // setRotate takes degrees, so the pressure value is applied directly as an angle.
            int angle = (int)point.pressure;
            this.matrix.setRotate((float)angle, (float)this.width, (float)this.width);
            this.matrix.postScale((2.0F * radius1 + 1.0F) / (float)this.stampWidth, (2.0F * radius1 + 1.0F) / (float)this.stampWidth);
        } else if(3 == this.rotateMode) {
            float pressure = point.pressure;
            int angle = (int)(pressure + (float)(seed % this.rotateStep));
            this.matrix.setRotate((float)angle, (float)this.width, (float)this.width);
            this.matrix.postScale((2.0F * radius1 + 1.0F) / (float)this.stampWidth, (2.0F * radius1 + 1.0F) / (float)this.stampWidth);
        } else {
            this.matrix.setScale((2.0F * radius1 + 1.0F) / (float)this.stampWidth, (2.0F * radius1 + 1.0F) / (float)this.stampWidth);
        }

        // Places the scaled square of 2 * radius + 1 pixels at (px - r, py - r), so radius 10
        // centers a 21-pixel stamp on the point.
        this.matrix.postTranslate(rx, ry);
        // Sized by the fixed radius field, so every sample adds the same square however the stroke
        // tapers.
        dirty.union((int)(px - this.radius), (int)(py - this.radius), (int)(px + this.radius), (int)(py + this.radius));
        // Drawing goes to the brush's own canvas field, clipped to the accumulated dirty area.
        this.canvas.save(Canvas.CLIP_SAVE_FLAG);
        this.canvas.clipRect(dirty);
        this.canvas.drawBitmap(this.stamp, this.matrix, this.paint);
        this.canvas.restore();
        ++this.counter;
    }

    @Override
    public void drawStroke(Canvas canvas, BrushPoint point, Rect dirty) {
        if(canvas != null && point != null && dirty != null) {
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
                        // Ramp styles 1, 3 and 5 grow the radius by 0.4 of the width per point up
                        // to the width: width 10 from 0 gives 4, 8 and 10. Styles 2 and 3 give the
                        // second point alpha 0; styles 4 and 5 give it two thirds of alpha.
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

                    BrushPoint o = BrushPoint.midpoint(p0, p1);
                    // Curves start at the midpoint of the two points before them, so this line
                    // runs from the first point to the first midpoint and leaves no gap.
                    spline = BrushPath.interpolateLine(p0, o, (float)this.spread);
                } else {
                    p0 = this.points.get(size - 3);
                    p1 = this.points.get(size - 2);
                    p2 = this.points.get(size - 1);
                    if(this.style == 1) {
                        // Values written here stay in the stored point and feed the next curves
                        // when it becomes p1 and then p0.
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

                this.counter = 0;
                this.drawPoints(canvas, spline, dirty);
            }
        }

    }

    @Override
    public void finishStroke(Canvas canvas, BrushPoint point, Rect dirty) {
        if(canvas != null && point != null && dirty != null) {
            this.points.add(point);
            if(canvas != null && this.points != null) {
                int size = this.points.size();
                // With fewer than three points no tail is drawn.
                if(size >= 3) {
                    BrushPoint p0 = this.points.get(size - 3);
                    BrushPoint p1 = this.points.get(size - 2);
                    BrushPoint p2 = this.points.get(size - 1);
                    if(this.style == 1) {
                        // Radius 0 makes the end midpoint radius half of p1's, so p1.radius 10
                        // narrows the tail toward 5.
                        p2.radius = 0.0F;
                        p2.tilt = this.alpha;
                    } else if(this.style == 2) {
                        p2.radius = (float)this.width;
                        p1.tilt = p0.tilt / 2;
                        // p0.tilt 200 gives p1 100 and p2 -100, so the end midpoint alpha (100 -
                        // 100) / 2 is 0 and the tail fades out.
                        p2.tilt = -p1.tilt;
                    } else if(this.style == 3) {
                        p2.radius = 0.0F;
                        p1.tilt = p0.tilt / 2;
                        p2.tilt = -p1.tilt;
                    } else if(this.style == 4) {
                        p2.radius = (float)this.width;
                        p1.tilt = p0.tilt / 2;
                        p2.tilt = 0;
                    } else if(this.style == 5) {
                        p2.radius = 0.0F;
                        p1.tilt = p0.tilt / 2;
                        p2.tilt = 0;
                    } else {
                        p2.radius = (float)this.width;
                        p2.tilt = this.alpha;
                    }

                    BrushPath path = BrushPath.interpolateCurve(p0, p1, p2, (float)this.spread);
                    this.counter = 0;
                    this.drawPoints(canvas, path, dirty);
                }
            }
        }

        // This clear runs even when the guard fails, so the next stroke starts empty.
        this.points.clear();
    }

    // Stamp resource: header values followed by an 8-bit alpha mask of stampWidth * stampHeight bytes.
    protected void loadStamp(int id) {
        // DataInputStream reads big-endian values in this order: width, height, style, offsetMode,
        // offsetRatio, rotateMode, rotateStep, spreadRatio, then one unused int.
        DataInputStream in = null;
        InputStream is = null;

        try {
            is = this.context.getResources().openRawResource(id);
            in = new DataInputStream(is);
            this.stampWidth = in.readInt();
            this.stampHeight = in.readInt();
            this.style = in.readInt();
            this.offsetMode = in.readInt();
            this.offsetRatio = in.readFloat();
            this.rotateMode = in.readInt();
            this.rotateStep = in.readInt();
            this.spreadRatio = in.readFloat();
            in.readInt();
            // A zero size falls back to 10, so the mask array and bitmap are never empty.
            if(this.stampWidth == 0) {
                this.stampWidth = 10;
            }

            if(this.stampHeight == 0) {
                this.stampHeight = 10;
            }

            byte[] bytes = new byte[this.stampWidth * this.stampHeight];
            in.read(bytes);
            int[] colors = new int[bytes.length];

            for(int i = 0; i < bytes.length; ++i) {
                // Each byte becomes the alpha channel with zero RGB. Masking with 255 reads the
                // byte unsigned, so -1 yields alpha 255.
                colors[i] = (bytes[i] & 255) << 24;
            }

            this.stamp = Bitmap.createBitmap(colors, this.stampWidth, this.stampHeight, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MathUtils.closeQuietly(in);
            MathUtils.closeQuietly(is);
        }

    }



}
