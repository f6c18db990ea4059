/*
 * Draws a grid of filled circles, one per entry of the array given to setColors, and reports which
 * one is tapped. It uses colorCount = 15 cells in 5 columns and 3 rows. Cell size comes from the
 * screen width and dimension resources in initDimensions, and onDraw places each cell from that
 * size plus the spacing values. onTouchEvent treats a press that stays within the touch slop as a
 * tap; indexAt maps the press point to a cell, which then becomes the selection. The tapped color
 * goes to the listener and the ring is redrawn around that cell.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meizu.cloud.painter.DimensionIds;
import com.meizu.cloud.painter.utils.ScreenUtils;

public class ColorPickerGridView extends View {

    /**
     * Content size used when the measure spec is not EXACTLY.
     */
    private int textureWidth;
    private int textureHeight;
    /**
     * onDraw reads colors[0] through colors[colorCount − 1], so the array passed to setColors
     * needs at least this many entries.
     */
    private int colorCount = 15;
    private int[] colors; // 所有颜色
    private int cellWidth, cellHeight; // 每个颜色格子的大小
    private int columnCount = 5; // 每行5个
    private int rowCount = 3; // 三行
    private int horizontalSpacing = 25; // 水平间隔
    private int verticalSpacing = 20; // 垂直间隔
    private int paddingTop = 0; // 默认顶部偏移0
    private int paddingRight = 0; // 默认右边偏移0

    private Rect bounds = new Rect();
    private ShapeDrawable indicator = new ShapeDrawable(new OvalShape());
    private Paint paint; // 画笔
    private float ringRadius; // 颜色选择的圈半径大小

    // 基本触摸消抖
    private boolean touchClick = true;
    /**
     * The tap is resolved at the press point, not at the release point.
     */
    private int downX, downY;
    private int touchSlop = 24;


    /**
     * Receives onColorPicked(index, color) after a tap; when it is null, a tap only changes the
     * selection.
     */
    private ColorPickedListener listener;
    // 当前选中的index
    private int selectedIndex = -1;

    public ColorPickerGridView(Context context) {
        super(context);
        textureWidth = getResources().getDimensionPixelSize(DimensionIds.texture_width);
        textureHeight = getResources().getDimensionPixelSize(DimensionIds.texture_height);
        initDimensions();
    }

    public ColorPickerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureWidth = getResources().getDimensionPixelSize(DimensionIds.texture_width);
        textureHeight = getResources().getDimensionPixelSize(DimensionIds.texture_height);
        initDimensions();
    }

    public ColorPickerGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textureWidth = getResources().getDimensionPixelSize(DimensionIds.texture_width);
        textureHeight = getResources().getDimensionPixelSize(DimensionIds.texture_height);
        initDimensions();
    }

    public void setOnColorPickerGridViewChildClickListener(ColorPickedListener listener) {
        this.listener = listener;
    }


    private void initDimensions() {
        // 获取垂直方向间隔
        verticalSpacing = getResources().getDimensionPixelSize(DimensionIds.color_pick_grid_vertical_space);
        // 获取水平方向间隔
        horizontalSpacing = getResources().getDimensionPixelSize(DimensionIds.color_pick_grid_horizontal_space);

        // 顶部偏移
        paddingTop = getResources().getDimensionPixelSize(DimensionIds.color_pick_grid_padding_top);
        // 右边偏移
        paddingRight = getResources().getDimensionPixelSize(DimensionIds.color_pick_grid_padding_right);
        // 每个颜色格子大小，需要考虑Margin
        cellWidth = (ScreenUtils.screenWidth
                - (5 - 1) * horizontalSpacing // 除去此间隔
                - paddingRight * 2 // 消去左右的PaddingRight
                - getResources().getDimensionPixelSize(DimensionIds.color_pick_pager_margin_left_right) * 2 // 消去左右的margin
        ) / 5;

        cellHeight = cellWidth; // 颜色区域为正方形
        paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 颜色选中指示

        int ringWidth = getResources().getDimensionPixelSize(DimensionIds.choice_ring_width);
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);

        // cellWidth / 2 is integer division. Example: cellWidth 172 and ringWidth 4 give a radius
        // of 90, so the ring sits outside the filled circle of radius 86.
        ringRadius = ringWidth + cellWidth / 2;

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Keeps the array reference and does not invalidate; the new colors appear at the next draw.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int result;
        if (specMode == MeasureSpec.EXACTLY) {
            result = MeasureSpec.getSize(measureSpec);
        } else {
            // For AT_MOST or UNSPECIFIED, takes the smaller of the padded texture size and the
            // spec size.
            int specWidth = Math.min((getPaddingLeft() + textureWidth + getPaddingRight()), MeasureSpec.getSize(measureSpec));
            result = Math.min((getPaddingLeft() + textureWidth + getPaddingRight()), MeasureSpec.getSize(measureSpec));
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int result;
        if (specMode == MeasureSpec.EXACTLY) {
            result = MeasureSpec.getSize(measureSpec);
        } else {
            int specWidth = Math.min((getPaddingTop() + textureHeight + getPaddingBottom()), MeasureSpec.getSize(measureSpec));
            result = Math.min((getPaddingTop() + textureHeight + getPaddingBottom()), MeasureSpec.getSize(measureSpec));
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < colorCount; i++) {
            // Example: i = 7 gives row 1 and col 2, so left = 2·172 + 2·20 + 30 = 414 with the
            // numbers above.
            int row = i / columnCount; // 行
            int col = i % columnCount; // 列

            // 每个横向间隔
            int horizontalMargin = col * horizontalSpacing + paddingRight; // 左右
            int left = col * cellWidth + horizontalMargin;

            // 垂直
            int verticalMargin = row * verticalSpacing + paddingTop; // 上下
            int top = row * cellHeight + verticalMargin;

            bounds.set(left, top, left + cellWidth, top + cellHeight);

            indicator.setBounds(bounds);
            // SRC_IN keeps the oval's shape and replaces its color with colors[i].
            indicator.setColorFilter(colors[i], PorterDuff.Mode.SRC_IN);
            indicator.draw(canvas);

            // The ring is drawn after the fill with the stroke paint, in the same color as the
            // selected cell.
            if (i == selectedIndex) {
                paint.setColor(colors[i]); // 与当前选中保持一致
                canvas.drawCircle(left + cellWidth / 2, top + cellHeight / 2, ringRadius, paint);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            downX = eventX;
            downY = eventY;
            touchClick = true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Once past the slop, the gesture stays a non-tap until the next ACTION_DOWN.
            if (Math.abs(eventX - downX) >= touchSlop || Math.abs(eventY - downY) >= touchSlop) {
                touchClick = false;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (touchClick) {
                int index = indexAt(downX, downY);
                if (index >= 0) {
                    selectedIndex = index;
                    if (listener != null) {
                        listener.onColorPicked(selectedIndex, colors[index]);
                    }
                    invalidate();
                }
            }
        }

        // Always returning true keeps the MOVE and UP events coming after the DOWN.
        return true;
    }

    private int indexAt(int x, int y) {
        // Splits the measured size evenly into columns and rows, without the spacing and padding
        // that onDraw uses. Example: 1000×600 gives 200×200 cells, so the point (450,250) maps to
        // 2 + 1·5 = 7.
        int cellWidth = this.getMeasuredWidth() / columnCount;
        int cellHeight = this.getMeasuredHeight() / rowCount;

        int index = x / cellWidth + y / cellHeight * columnCount;

        // An index past the end of the colors array returns −1, so the tap is ignored.
        return index >= colors.length || index < 0 ? -1 : index;
    }

    public void clearSelection() {
        // Does not invalidate, so the ring stays until the next redraw.
        selectedIndex = -1;
    }

    public boolean hasSelection() {
        return selectedIndex != -1;
    }
}
