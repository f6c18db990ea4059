package com.meizu.cloud.painter.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.meizu.cloud.painter.BrushIds;
import com.meizu.cloud.painter.utils.MathUtils;

/**
 * This class is the basic class of brushes.
 */
public class Brush {

    // the bitmap pen source object
    protected Bitmap sourceBitmap;
    // cached brush instances, indexed by slot and brush type
    private static Brush[][] brushCache = new Brush[3][8];

    /**
     * Set by setTarget. clearRect uses it without a null check, so setTarget must run first.
     */
    protected Canvas canvas;

    /**
     * Brush style
     */
    protected int style;
    /**
     * Brush width
     */
    protected int width;
    /**
     * Brush color
     */
    protected int color;
    /**
     * Brush type
     */
    protected final int type;
    /**
     * Brush texture, can be NULL
     */
    protected Bitmap texture;
    /**
     * Source width &height
     */
    protected int bitmapWidth, bitmapHeight;
    /**
     * Paint used to draw the stroke.
     */
    protected Paint paint;
    /**
     * hold brush points.
     */
    protected  BrushPath points;
    /**
     * The dirty rect.
     */
    protected Rect dirty;
    /**
     * Context brush run in.
     */
    protected Context context;
    protected int
            spread;
    /**
     * Brush transparency
     */
    protected int alpha;

    /**
     * Brush constructor, protected.
     *
     * @param type
     *            brush type.
     */
    protected Brush(Context context, int type) {
        // Every brush gets an anti-aliased paint and its own point list and dirty rect, which are
        // reused from stroke to stroke.
        this.context = context;
        this.type = type;
        paint = new Paint();
        paint.setAntiAlias(true);
        points = new BrushPath();
        dirty = new Rect();
    }

    /**
     * Set brush color.
     *
     * @param color color to be set,
     *              see {@link android.graphics.Color} for color definitions.
     */
    public void setColor(int color) {
        // The paint color updates at once. Width and alpha are only stored here, and subclasses
        // apply them where they need to.
        this.color = color;
        paint.setColor(this.color);
    }

    /**
     * Set brush width.
     *
     * @param width a integer that represents the width of pen.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Set brush transparency.
     *
     * @param alpha a integer that represents the transparency of pen.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Brush type, not editable.
     *
     * @return the brush type.
     */
    public int getType() {
        return type;
    }

    /**
     * Brush color.
     *
     * @return Brush color value.
     */
    public int getColor() {
        return color;
    }

    /**
     * Brush width.
     *
     * @return a integer that represents the width of pen.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Get brush transparency.
     *
     * @return a integer that represents the transparency of pen.
     */
    public int getAlpha() {
        return alpha;
    }

    /**
     * Brush texture
     *
     * @return brush texture, can be NULL
     */
    public Bitmap getTexture() {
        return texture;
    }

    /**
     * Obtains the cached brush of the same type for the given slot and copies
     * the settings of the specified brush into it.
     *
     * @param context brush context.
     * @param brush   brush to be copied.
     * @param index   cache slot of the returned brush.
     * @return a brush carrying the settings of the source brush, or NULL
     *         when the source brush is NULL.
     */
    public static Brush copy(Context context, Brush brush, int index) {
        if (brush == null) {
            return null;
        }

        // The result is the shared cached brush for this slot and type, not a new object. Copying
        // into it changes it for every holder of that slot and type. If the source is that cached
        // brush, it is copied onto itself.
        Brush copy = Brush.obtain(context, index, brush.getType());
        copy.setColor(brush.getColor());
        copy.setWidth(brush.getWidth());
        copy.setAlpha(brush.getAlpha());
        copy.setTexture(brush.getTexture());
        return copy;
    }

    /**
     * Sets the target of the brush pen,
     * use this method to set the target bitmap of the brush pen,
     * the bitmap can be set to <code>null</code>,
     * if it is not <code>null</code>,
     * then may be acquires width and height from the source bitmap.
     *
     * @param bitmap the source bitmap.
     * @param canvas the canvas used to draw on.
     */
    public void setTarget(Bitmap bitmap, Canvas canvas) {
        // A null bitmap keeps the previous bitmapWidth and bitmapHeight.
        this.sourceBitmap = bitmap;
        this.canvas = canvas;
        if (sourceBitmap != null) {
            bitmapWidth = sourceBitmap.getWidth();
            bitmapHeight = sourceBitmap.getHeight();
        }
    }

    /**
     * Sets the texture bitmap,
     * can be sets the texture bitmap later,
     * it is the bitmap which are composed of the pen.
     *
     * @param texture the source texture.
     */
    public void setTexture(Bitmap texture) {
        this.texture = texture;
    }

    /**
     * Clears the given rect, grown by 5 pixels on each side, from the target
     * canvas; clears the whole canvas when the rect is NULL.
     *
     * @param rect clear rect, in the canvas coordinates.
     */
    public void clearRect(Rect rect) {
        canvas.save(Canvas.CLIP_SAVE_FLAG);
        if (rect != null) {
            // This grows the caller's rect in place. For example, (10,10,20,20) becomes
            // (5,5,25,25) and stays that way after the call.
            rect.set(rect.left - 5, rect.top - 5, rect.right + 5, rect.bottom + 5);
            canvas.clipRect(rect);
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Restoring drops the clip, so later draws are not limited to this rect.
        canvas.restore();
    }

    /**
     * Draws a single point. This method does not do anything, it is intended
     * to let subclasses override it and draw a custom point, adding the area
     * they touch to the dirty rect, in the canvas coordinates.
     *
     * @param canvas pen source.
     * @param point  the point to draw.
     * @param dirty  dirty area to update.
     */
    protected void drawPoint(Canvas canvas, BrushPoint point, Rect dirty) {
    }

    /**
     * Starts a stroke with the given point, setting its radius and tilt
     * according to the brush style.
     *
     * @param canvas the drawing canvas.
     * @param point  the BrushPoint provides coordinate of the point.
     * @param dirty  update the dirty rect if any.
     */
    public void addPoint(Canvas canvas, BrushPoint point, Rect dirty) {
        if (canvas == null || point == null || dirty == null) {
            return;
        }
        // Points are cleared only by finishStroke, so a stroke not finished first leaves its
        // points in the list.
        points.add(point);
        // Style picks the start shape. Styles 1, 3 and 5 start at 0.3 × width, and the others at
        // full width. Tilt is alpha, 2/3 of alpha, or 0. For example, width 10, alpha 90 and style
        // 5 give radius 3 and tilt 60. The style field is never set here, so it stays 0 and takes
        // the last branch unless a subclass sets it.
        if (style == 1) {
            point.radius = width * 0.3f;
            point.tilt = alpha;
        } else if (style == 2) {
            point.radius = width;
            point.tilt = 0;
        }else if(style == 3){
            point.radius = width * 0.3f;
            point.tilt = 0;
        }else if(style == 4){
            point.radius = width;
            point.tilt = alpha * 2 / 3;
        }else if(style == 5){
            point.radius = width * 0.3f;
            point.tilt = alpha * 2 / 3;
        }else {
            point.radius = width;
            point.tilt = alpha;
        }
    }

    /**
     * Adds a point to the stroke and draws the path segment ending at it.
     *
     * @param canvas dst bitmap, if NULL, then nothing happened.
     * @param point  point to be added.
     * @param dirty  dirty area.
     */
    public void drawStroke(Canvas canvas, BrushPoint point, Rect dirty) {
        if (canvas == null || point == null || dirty == null) {
            return;
        }
        points.add(point);
        int size;
        // Nothing is drawn until the stroke has two points.
        if ((size = points.size()) >= 2) {
            BrushPoint previous;
            BrushPoint current;
            BrushPath path;

            if (size == 2) {
                previous = points.get(0);
                current = points.get(1);
                if (style == 1) {
                    // The radius grows by 0.4 × width per point, capped at width. With width 10, a
                    // start of 3 becomes 7, then 10 (11 clamped).
                    current.radius = MathUtils.clamp(previous.radius + width * 0.4f, 0, width);
                    current.tilt = alpha;
                } else if (style == 2) {
                    current.radius = width;
                    current.tilt = 0;
                } else if(style == 3){
                    current.radius =  MathUtils.clamp(previous.radius + width * 0.4f, 0, width);
                    current.tilt = 0;
                }else if(style == 4){
                    current.radius =  width;
                    current.tilt = alpha * 2 / 3;
                }else if(style == 5){
                    current.radius =  MathUtils.clamp(previous.radius + width * 0.4f, 0, width);
                    current.tilt = alpha * 2 / 3;
                }else {
                    current.radius = width;
                    current.tilt = alpha;
                }
                // BrushPath made from two points.
                path = BrushPath.interpolateLine(previous,
                        BrushPoint.midpoint(previous, current),
                        Math.max(1, width / 4));
            } else {
                // From the third point on, the path runs through the last three points. Here tilt
                // is always alpha, whatever the style.
                BrushPoint pre = points.get(size - 3);
                previous = points.get(size - 2);
                current = points.get(size - 1);
                if (style == 1) {
                    current.radius = MathUtils.clamp(previous.radius + width * 0.4f, 0, width);
                } else if (style == 2) {
                    current.radius = width;
                }else if(style == 3){
                    current.radius =  MathUtils.clamp(previous.radius + width * 0.4f, 0, width);
                }else if(style == 5){
                    current.radius =  MathUtils.clamp(previous.radius + width * 0.4f, 0, width);
                }else {
                    current.radius = width;
                }
                current.tilt = alpha;
                path = BrushPath.interpolateCurve(pre, previous, current,
                        Math.max(1, width / 4));
            }
            drawPoints(canvas, path, dirty);
        }
    }

    /**
     * Draw points.
     *
     * @param canvas destination bitmap to draw.
     * @param path   brush points.
     * @param dirty  dirty area.
     */
    protected void drawPoints(Canvas canvas, BrushPath path, Rect dirty) {
        // The brush's own rect is reset on each call. The caller's rect only grows by union and is
        // left alone when nothing was touched.
        this.dirty.setEmpty();
        for (BrushPoint point : path) {
            drawPoint(canvas, point, this.dirty);
        }
        if (!this.dirty.isEmpty()) {
            dirty.union(this.dirty);
        }
    }

    /**
     * Finishes a stroke.
     *
     * @param canvas Canvas to draw.
     * @param point  the end BrushPoint provides coordinate of the point.
     * @param dirty  update the dirty rect if any.
     */
    public void finishStroke(Canvas canvas, BrushPoint point, Rect dirty) {
        if (canvas != null && point != null && dirty != null) {
            points.add(point);
            if (canvas != null && points != null) {
                int size;
                // A stroke of fewer than three points draws nothing at finish.
                if ((size = points.size()) >= 3) {
                    BrushPoint pre = points.get(size - 3);
                    BrushPoint cur = points.get(size - 2);
                    BrushPoint end = points.get(size - 1);
                    // Styles 1, 3 and 5 end at radius 0. Styles 2 and 3 also halve the previous
                    // tilt and mirror it onto the end point.
                    if (style == 1) {
                        end.radius = 0;
                        end.tilt = alpha;
                    } else if (style == 2) {
                        end.radius = width;
                        cur.tilt = pre.tilt / 2;
                        end.tilt = -cur.tilt;
                    } else if(style == 3){
                        end.radius = 0;
                        cur.tilt = pre.tilt / 2;
                        end.tilt = -cur.tilt;
                    }else if(style == 4){
                        end.radius = width;
                        cur.tilt = pre.tilt / 2;
                        end.tilt = 0;
                    }else if(style == 5){
                        end.radius = 0;
                        cur.tilt = pre.tilt / 2;
                        end.tilt = 0;
                    }else {
                        end.radius = width;
                        end.tilt = alpha;
                    }
                    drawPoints(canvas, BrushPath.interpolateCurve(pre, cur, end,
                            Math.max(1, width / 5)), dirty);
                }
            }
        }
        // This runs even when the arguments are null, so the next stroke always starts from an
        // empty list.
        points.clear();
    }

    /**
     * Returns the cached brush of the given type for the given slot,
     * creating it on first use. Types above 7 are treated as 7.
     */
    public static Brush obtain(Context context, int index, int type) {

        // Types above 7 become 7. A negative type or a slot outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        type = type > 7 ? 7 : type;
        Brush brush = brushCache[index][type];
        // Filled lazily on first use. Later calls return the same object, so all callers of a slot
        // and type share its settings.
        if (brush == null) {
            brush = create(context, type);
            brushCache[index][type] = brush;
        }
        return brush;
    }

    /**
     * This clears the static cache for every brush. Brushes already handed out stay usable, but
     * the next obtain creates new ones.
     */
    public void releaseCache() {
        for (int i = 0; i < brushCache.length; i++) {
            for (int j = 0; j < brushCache[i].length; j++) {
                if (brushCache[i][j] != null) {
                    brushCache[i][j] = null;
                }
            }
        }
    }

    /**
     * Creates a new brush of the given type.
     *
     * @param context
     *            context this brush run into.
     * @param type
     *            brush type to be constructed.
     * @return the new brush, or NULL when the type is unknown.
     */
    private static Brush create(Context context, int type) {
        Brush brush = null;
        // Types 2, 5 and 6 are the same TextureBrush class with different textures. For an unknown
        // type, brush stays null.
        switch (type) {
            case 0:
                brush = new PenBrush(context);
                break;
            case 1:
                brush = new DotBrush(context);
                break;
            case 2:
                brush = new TextureBrush(context, 2);
                ((TextureBrush) brush).loadStamp(BrushIds.pencil);
                break;
            case 3:
                brush = new BlurBrush(context);
                break;
            case 4:
                brush = new CrayonBrush(context);
                break;
            case 5:
                brush = new TextureBrush(context, 5);
                ((TextureBrush) brush).loadStamp(BrushIds.soft_charcoal);
                break;
            case 6:
                brush = new TextureBrush(context, 6);
                ((TextureBrush) brush).loadStamp(BrushIds.chalk);
                break;
            case 7:
                brush = new MarkerBrush(context);
                break;
        }
        return brush;
    }

}
