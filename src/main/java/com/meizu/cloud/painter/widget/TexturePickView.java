/*
 * Shows a grid of round texture swatches, five per row and up to 20 in all, and lets a tap select
 * one. At construction it loads drawables named fill_0, fill_1 and onward from a fixed package
 * into repeating BitmapShaders, stopping at the first name that is missing. onDraw fills each
 * cell's oval with its shader, tinted by bitmapColor, and rings the selected cell. onTouchEvent
 * turns a press that stays within the touch slop into a cell index and reports a changed selection
 * to the ChildClickListener.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meizu.cloud.painter.DimensionIds;

import java.util.ArrayList;

public class TexturePickView extends View {
    
    private int columnCount = 5;
    /**
     * Used only in hit testing, where the measured height is split into this many bands.
     */
    private int rowCount = 4;
    private int childWidth;
    private int childHeight;
    /**
     * Wrap width used when measuring; textureHeight is replaced in initTextures.
     */
    private int textureWidth = getResources().getDimensionPixelSize(DimensionIds.texture_width);
    private int textureHeight = getResources().getDimensionPixelSize(DimensionIds.texture_height);
    /**
     * Number of cells drawn and the cap on textures loaded; cells past the loaded textures are
     * drawn with no shader.
     */
    private int childCount = 20;
    private int horizontalSpace = 25;
    private int verticalSpace = 20;
    private int ringRadius;
    /**
     * One oval is reused for every cell; its bounds, tint and shader are set again for each cell
     * in onDraw.
     */
    private ShapeDrawable highlightDrawable = null;
    private Rect childRect = new Rect();
    Rect bounds = new Rect();
    private int downX;
    private int downY;
    /**
     * Move distance on either axis that cancels a pending tap.
     */
    private int touchSlop = 5;
    private ChildClickListener childClickListener;

    /**
     * Entry i holds fill_i; the list is shorter than childCount when a name is missing.
     */
    private ArrayList<BitmapShader> textureShaders = new ArrayList<BitmapShader>();
    /**
     * Tint for every swatch and the color of the selection ring; it is 0 until setBitmapColor is
     * called.
     */
    private int bitmapColor;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True from ACTION_DOWN until the finger moves past the slop; ACTION_UP selects a cell only
     * while it is set.
     */
    private boolean pressed = false;
    private int selectedIndex = 0;

    /**
     * Both constructors set up the paint, the oval drawable, the touch slop and the textures.
     */
    public TexturePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(0xff444444);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5.0f);
        borderPaint.setAlpha(153);
        highlightDrawable = new ShapeDrawable(new OvalShape());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        initTextures();
    }

    public TexturePickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.i("TexturePickView", "TexturePickView(x, x, x)");
        borderPaint.setColor(0xff444444);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5.0f);
        borderPaint.setAlpha(153);
        highlightDrawable = new ShapeDrawable(new OvalShape());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initTextures();
    }

    public void setChildWidth(int childWidth) {
        // No redraw is requested, so the new size shows on the next draw.
        this.childWidth = childWidth;
    }

    public void setChildHeight(int childHeight) {
        this.childHeight = childHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureHeight(int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(heightMode == MeasureSpec.EXACTLY) {
            return heightSize;
        }
        int resultHeight = getPaddingTop() + textureHeight + getPaddingBottom();
        // UNSPECIFIED gets the full wrap height, while AT_MOST caps it at the spec size.
        return heightMode == MeasureSpec.AT_MOST ? Math.min(resultHeight, heightSize) : resultHeight;
    }

    private void initTextures() {
        // Replaces the textureHeight read during field initialization with the container height
        // used when measuring.
        textureHeight = getResources().getDimensionPixelSize(DimensionIds.texture_container_height);
        childWidth = getResources().getDimensionPixelSize(DimensionIds.texture_child_size);
        childHeight = childWidth;
        horizontalSpace = getResources().getDimensionPixelSize(DimensionIds.texture_horizontal_space);
        verticalSpace = getResources().getDimensionPixelSize(DimensionIds.texture_vertical_space);
        ringRadius = getResources().getDimensionPixelSize(DimensionIds.texture_ring_radius);
        for(int i = 0; i < childCount; i++) {
            String fillName = "fill_" + i;
            // getIdentifier returns 0 for a missing name, which ends the loop, so textures after a
            // gap are never loaded.
            int resId = getResources().getIdentifier(fillName, "drawable", "com.meizu.media.painter");
            if(resId > 0) {
                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(resId);
                BitmapShader shader = new BitmapShader(drawable.getBitmap(), BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.REPEAT);
                textureShaders.add(shader);
            } else {
                break;
            }
        }
    }

    public BitmapShader getCurrentTexture() {
        // Throws IndexOutOfBoundsException when the selected cell has no loaded texture, for
        // example index 18 with only 12 shaders.
        return textureShaders.get(selectedIndex);
    }

    public void setBitmapColor(int color) {
        this.bitmapColor = color;
    }

    private int measureWidth(int widthMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if(widthMode == MeasureSpec.EXACTLY) {
            return widthSize;
        }
        int resultWidth = getPaddingLeft() + textureWidth + getPaddingRight();
        return widthMode == MeasureSpec.AT_MOST ? Math.min(resultWidth, widthSize) : resultWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for(int index = 0; index < childCount; index++) {
            // For example, index 7 is column 2, row 1, so left = padding + 2 * (childWidth +
            // horizontalSpace) and top = padding + childHeight + verticalSpace.
            int x = index % columnCount;
            int y = index / columnCount;
            int left = getPaddingLeft() + x * childWidth;
            left += horizontalSpace * x;
            int top = getPaddingTop() + y * childHeight;
            top += verticalSpace * y;
            childRect.set(left, top, left + childWidth, top + childHeight);
            highlightDrawable.setBounds(childRect);
            // SRC_IN gives each drawn pixel bitmapColor while keeping the texture's alpha, so the
            // pattern shows as a tinted mask.
            highlightDrawable.setColorFilter(bitmapColor, PorterDuff.Mode.SRC_IN);
            if(index < textureShaders.size() && textureShaders.get(index) != null) {
                highlightDrawable.getPaint().setShader(textureShaders.get(index));
            } else {
                highlightDrawable.getPaint().setShader(null);
            }
            highlightDrawable.draw(canvas);
            if(selectedIndex == index) {
                borderPaint.setColor(bitmapColor);
                canvas.drawCircle(childRect.left + childWidth / 2, childRect.top + childHeight / 2, ringRadius, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if(action == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
            pressed = true;
        } else if(action == MotionEvent.ACTION_MOVE) {
            int dx = Math.abs(x - downX);
            int dy = Math.abs(y - downY);
            if(dx >= touchSlop || dy >= touchSlop) {
                pressed = false;
            }
        } else if(action == MotionEvent.ACTION_UP) {
            if(pressed) {
                // The cell is picked at the down point, not where the finger lifts.
                int index = findChildIndex(downX, downY);
                if(index >= 0) {
                    // Tapping the already selected cell does nothing and reports nothing.
                    if(selectedIndex != index) {
                        selectedIndex = index;
                        if(childClickListener != null) {
                            childClickListener.onChildClick(selectedIndex,
                                    selectedIndex < textureShaders.size() ? textureShaders.get(selectedIndex) : null);
                        }
                        invalidate();
                    }
                }
            }
        }
        // Every event is consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    public int getSelectIdx() {
        return selectedIndex;
    }

    private int findChildIndex(int downX, int downY) {
        // A candidate index comes from splitting the measured size into 5 columns and 4 rows; for
        // example, 500 by 400 gives 100 px bands, and a tap at (250, 150) gives 2 + 1 * 5 = 7.
        int childWidth = getMeasuredWidth() / columnCount;
        int childHeight = getMeasuredHeight() / rowCount;
        int index = downX / childWidth + downY / childHeight * columnCount;
        if (index < childCount && index >= 0) {
            int x = index % columnCount;
            int y = index / columnCount;
            // The candidate counts only if its drawn cell rect, including padding and spacing,
            // holds the point, so taps in the gaps return -1.
            int left = getPaddingLeft() + x * this.childWidth;
            left += horizontalSpace * x;
            int top = getPaddingTop() + y * this.childHeight;
            top += verticalSpace * y;
            Rect rect = new Rect();
            rect.set(left, top, left + this.childWidth, top + this.childHeight);
            if (rect.contains(downX, downY)) {
                return index;
            } else {
                return -1;
            }
        }
        return -1;
    }

    public void setOnChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setSelectIdx(int index) {
        // No range check or redraw happens here.
        this.selectedIndex = index;
    }
}
