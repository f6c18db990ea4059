// Stand-in for the maker's com.meizu.common.widget.CircularProgressButton: a Button that shows its text when idle, its text in red on error, and a progress ring while in progress.
package com.meizu.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

public class CircularProgressButton extends Button {

    public enum State {
        IDLE, PROGRESS, ERROR
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private ColorStateList idleColors;
    private State state = State.IDLE;
    private int progress;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        idleColors = getTextColors();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** Changes are shown at once; the two flags (animate, and the maker's own) are not needed here. */
    public void setState(State state, boolean animate, boolean flag) {
        this.state = state;
        if (state == State.IDLE) {
            setTextColor(idleColors);
        } else {
            setTextColor(state == State.ERROR ? Color.RED : Color.TRANSPARENT);
        }
        invalidate();
    }

    /** Progress in percent, drawn while the state is PROGRESS. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state != State.PROGRESS) {
            return;
        }
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        ring.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        ringPaint.setColor(0x33000000);
        canvas.drawOval(ring, ringPaint);
        ringPaint.setColor(idleColors.getDefaultColor());
        canvas.drawArc(ring, -90, 360f * progress / 100, false, ringPaint);
    }
}
