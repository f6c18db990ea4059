/*
 * A drag handle image on note rows. Its touches go to a DragTouchListener built around this view,
 * and the package-level fields below hold the slop and the gesture state. The hosting context is
 * kept as the DragListener when it implements that interface. While the host NoteEditActivity
 * reports a drag in progress, the handle does not draw itself.
 */
package com.meizu.flyme.notepaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.meizu.flyme.notepaper.app.NoteEditActivity;
import com.meizu.notes.R;

public class EditDragView extends ImageView {
    public EditDragView(Context context) {
        super(context);
    }

    public EditDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initTouchListener();
    }

    /*package*/ void initTouchListener() {
        // Squaring the slop lets a distance check compare dx*dx+dy*dy without a square root. For
        // example, a slop of 8 px gives 64.
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        touchSlopSquared = slop * slop;
        setOnTouchListener(new DragTouchListener(this));
        // In any other context dragListener stays null.
        if (getContext() instanceof DragListener) {
            dragListener = (DragListener) getContext();
        }
    }

    /*package*/ DragListener dragListener;
    /*package*/ int touchSlopSquared;
    /*package*/ int startX;
    /*package*/ int startY;
    /*package*/ boolean dragStarted;
    /*package*/ int dragOffset;

    @Override
    protected void onDraw(Canvas canvas) {
        // Outside a NoteEditActivity, the handle always draws.
        if (!(getContext() instanceof NoteEditActivity) || !((NoteEditActivity) getContext()).isDragging()) {
            super.onDraw(canvas);
        }
    }

    public void setImageType(int type) {
        // Types 1 and 2 show the same sequence icon. Type 0 hides the view with GONE. Any other
        // value changes nothing.
        switch (type) {
            case 0:
                setImageDrawable(null);
                setVisibility(View.GONE);
                break;

            case 1:
                setImageResource(R.drawable.ic_sequence);
                setVisibility(View.VISIBLE);
                break;

            case 2:
                setImageResource(R.drawable.ic_sequence);
                setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }
}
