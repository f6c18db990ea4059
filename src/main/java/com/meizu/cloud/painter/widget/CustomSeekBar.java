/*
 * Draws a horizontal slider inside the padded content rect: the background bitmap stretched to
 * fit, optionally overlaid by a rounded gradient from transparent to a chosen color, and a square
 * thumb as tall as the content rect. Progress in [0, max] maps linearly to a thumb offset in [0,
 * content width minus content height], and setProgress, onDraw and the touch handler each keep the
 * two in step. Dragging reports each change through onProgressChanged, each release reports
 * onProgressReleased, and a tap without a drag jumps the thumb to the tap point. Only the
 * two-argument constructor reads the styled attributes.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meizu.cloud.painter.DimensionIds;
import com.meizu.cloud.painter.StyleableIds;
import com.meizu.cloud.painter.utils.MathUtils;

/**
 * Horizontal seek bar drawn from a background bitmap, an optional gradient overlay and a thumb drawable.
 */
public class CustomSeekBar extends View {

    private int viewId = 0;
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;
    /**
     * Top of the progress range and a divisor in every offset and progress conversion, so it must
     * not be zero.
     */
    private int max = 100;
    private int progress = 0;
    /**
     * End color of the overlay gradient, which runs from fully transparent at the top-left corner
     * to this color at the bottom-right.
     */
    private int color = 0;
    private RectF trackRect = new RectF();
    private Rect contentRect = new Rect();

    /**
     * Horizontal travel a touch needs before it counts as a drag; the two-argument constructor
     * replaces this default with the system's scaled slop.
     */
    private float touchSlop = 4;
    /**
     * X of the down event or of the last drag step; each drag step moves the thumb by the distance
     * from this value.
     */
    private int lastTouchX;
    private boolean initialized = false;
    private boolean dragging = false;
    private boolean touchEnabled = true;
    private Drawable thumb;
    private Paint trackPaint;
    private Paint shaderPaint;
    /**
     * Offscreen composite at the background bitmap's own size, created by the first
     * setCurrentColor and stretched into contentRect when drawn.
     */
    private Bitmap bufferBitmap;
    private Bitmap backgroundBitmap;
    private Canvas bufferCanvas;
    private RectF roundRect;
    private float cornerRadius = getResources().getDimensionPixelSize(DimensionIds.seekbar_round_angle);

    private ProgressChangedListener progressListener;
    private int thumbOffset = 0;
    /**
     * Offset accumulated by the current gesture; it is copied into thumbOffset only when it
     * differs after clamping.
     */
    private int pendingOffset = 0;

    public CustomSeekBar(Context context) {
        super(context);
        Log.i("CustomSeekBar", "CustomSeekBar()");
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewId = getId();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        Log.i("CustomSeekBar", "CustomSeekBar(X,X)-num="+viewId);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.CustomSeekBar);
        Drawable background = array.getDrawable(StyleableIds.CustomSeekBar_layer0_bg);
        if(background!=null) {
            backgroundBitmap = ((BitmapDrawable) background).getBitmap();
            bitmapWidth = backgroundBitmap.getWidth();
            bitmapHeight = backgroundBitmap.getHeight();
        }
        color = array.getColor(StyleableIds.CustomSeekBar_layer1_color, 0);
        thumb = array.getDrawable(StyleableIds.CustomSeekBar_layer3_thumb);
        max = array.getInt(StyleableIds.CustomSeekBar_progressMax, 100);
        array.recycle();

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.i("CustomSeekBar", "CustomSeekBar(X,X,X)");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        contentRect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        trackRect.set(contentRect);
        // Once a color has been set, the gradient and overlay rect are rebuilt so they span the
        // newly measured track.
        if(shaderPaint != null) {
            LinearGradient linearGradient = new LinearGradient(0f, 0f, trackRect.width(), trackRect.height(), 0, color, Shader.TileMode.REPEAT);
            shaderPaint.setShader(linearGradient);
            roundRect = new RectF(0f, 0f, trackRect.width(), trackRect.height());
        }
    }

    private int measureHeight(int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(heightMode == MeasureSpec.EXACTLY) {
            return heightSize;
        }
        // Wraps to the bitmap plus padding, capped by the spec size; for example, a 40 px bitmap
        // with 10 px padding top and bottom asks for 60.
        int resultHeight = getPaddingTop() + bitmapHeight + getPaddingBottom();
        return Math.min(resultHeight, heightSize);
    }

    private int measureWidth(int widthMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if(widthMode == MeasureSpec.EXACTLY) {
            return widthSize;
        }
        int resultWidth = getPaddingLeft() + bitmapWidth + getPaddingRight();
        return Math.min(resultWidth, widthSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the thumb position needs the measured content rect, so it is computed on the first draw
        if(!initialized) {
            initialized = true;
            // For example, progress 50 of 100 in a 300 by 40 content rect puts the thumb at 0.5 *
            // 260 = 130 px.
            float ratio = progress * 1F / max;
            thumbOffset = (int) (ratio * (contentRect.width() - contentRect.height()));
            pendingOffset = thumbOffset;
        }
        if(backgroundBitmap != null) {
            if(shaderPaint != null) {
                // The buffer is cleared first so the translucent overlay does not build up over
                // repeated draws.
                bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                bufferCanvas.drawBitmap(backgroundBitmap, 0f, 0f, null);
                bufferCanvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, shaderPaint);
                canvas.drawBitmap(bufferBitmap, null, contentRect, null);
            } else {
                canvas.drawBitmap(backgroundBitmap, null, contentRect, null);
            }
        }
        if(thumb != null) {
            // The thumb is a square whose side equals the content height, which is why offsets run
            // up to width minus height.
            thumb.setBounds(contentRect.left + thumbOffset, contentRect.top,
                    contentRect.left + thumbOffset + contentRect.height(), contentRect.bottom);
            thumb.draw(canvas);
        }
    }

    /**
     * The first call creates the overlay paint and its buffer; the buffer is sized from
     * backgroundBitmap, so a background must already be set.
     */
    public void setCurrentColor(int color) {
        if(shaderPaint == null) {
            shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        if(shaderPaint != null) {
            this.color = color;
            shaderPaint.reset();
            LinearGradient linearGradient = new LinearGradient(0f, 0f, trackRect.width(), trackRect.height(), 0, color, Shader.TileMode.REPEAT);
            shaderPaint.setShader(linearGradient);
            if(bufferBitmap == null) {
                bufferBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(bufferBitmap);
            }
            invalidate();
        }
    }

    //send by outer
    public void setProgress(int progress) {
        // If this is called before layout, contentRect is empty and the offset comes out as 0; the
        // first onDraw then recomputes it from the stored progress.
        this.progress = MathUtils.clamp(progress, 0, max);
        // Integer math: width 300, height 40, progress 25 and max 100 give 260 * 25 / 100 = 65.
        thumbOffset = (contentRect.width() - contentRect.height()) * this.progress / max;
        pendingOffset = thumbOffset;
        invalidate();
    }

    //send by outer
    public void setMax(int max) {
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!touchEnabled)
            return true;
        int action = event.getAction();
        int x = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
            {
                // The first drag step is measured from the down point, so it includes the slop
                // distance already travelled.
                if(!dragging && Math.abs(x - lastTouchX) >= touchSlop) {
                    dragging = true;
                }
                if(dragging) {
                    pendingOffset = x - lastTouchX + pendingOffset;
                    pendingOffset = MathUtils.clamp(pendingOffset, 0, (contentRect.width() - contentRect.height()));
                    if (thumbOffset != pendingOffset) {
                        thumbOffset = pendingOffset;
                        // Inverse of the offset mapping, truncated: offset 130 in a 260 px range
                        // with max 100 gives 50.
                        progress = (int) (max * thumbOffset / (contentRect.width() - contentRect.height()));
                        if (progressListener != null) {
                            progressListener.onProgressChanged(this, progress);
                        }
                        invalidate();
                    }
                    lastTouchX = x;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            {
                // A touch that never passed the slop is a tap: the thumb's left edge jumps to the
                // tap point, clamped, and only onProgressReleased is reported.
                if(!dragging) {
                    pendingOffset = x - contentRect.left;
                    pendingOffset = MathUtils.clamp(pendingOffset, 0, (contentRect.width() - contentRect.height()));
                    if (thumbOffset != pendingOffset) {
                        thumbOffset = pendingOffset;
                        progress = (int) (max * thumbOffset / (contentRect.width() - contentRect.height()));
                        progress = MathUtils.clamp(progress, 0, max);
                    }
                    lastTouchX = thumbOffset + contentRect.left;
                }
                // Released is reported on each ACTION_UP, after drags and taps alike, with the
                // current progress.
                if(progressListener != null) {
                    progressListener.onProgressReleased(this, progress);
                }
                invalidate();
            }
            break;
        }
        return true;
    }

    public void setOnTouchClickable(boolean touchEnable) {
        touchEnabled = touchEnable;
    }

    public void setProgressChangedListener(ProgressChangedListener listener) {
        this.progressListener = listener;
    }

    /**
     * Drops the thumb, which must be non-null here, and recycles the overlay buffer.
     */
    public void release() {
        thumb.setCallback(null);
        thumb = null;
        if(bufferBitmap != null) {
            bufferBitmap.recycle();
            bufferBitmap = null;
        }
    }
}
