/*
 * Drag shadow that draws the dragged view over a background drawable, using the drawable's own
 * padding in place of the view's padding.
 */
package com.meizu.flyme.notepaper.app;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.meizu.notes.R;

class NoteDragShadowBuilder extends View.DragShadowBuilder {
    final NoteEditActivity activity;
    private Drawable background;
    private Rect padding;

    public NoteDragShadowBuilder(NoteEditActivity activity, View view) {
        super(view);
        this.activity = activity;
        this.background = view.getContext().getResources().getDrawable(R.drawable.list_choosen_background);
        this.padding = new Rect();
        this.background.getPadding(this.padding);
    }

    public void onDrawShadow(Canvas canvas) {
        View view = this.getView();
        // Bounds equal the content area plus the drawable padding. A 300x100 view with 10 px
        // padding and 8 px drawable padding gives 296x96.
        this.background.setBounds(0, 0, view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() + this.padding.left + this.padding.right, view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() + this.padding.top + this.padding.bottom);
        this.background.draw(canvas);
        // The canvas is shifted so the content starts inside the drawable padding, here by -2,-2.
        // Save and restore keep the shift from carrying over.
        canvas.save();
        canvas.translate((float)(this.padding.left - view.getPaddingLeft()), (float)(this.padding.top - view.getPaddingTop()));
        super.onDrawShadow(canvas);
        canvas.restore();
    }

    public void onProvideShadowMetrics(Point shadowSize, Point touchPoint) {
        View view = this.getView();
        if(view != null) {
            // The shadow size matches the drawn bounds, and the touch point sits 40 px down the
            // left edge.
            shadowSize.set(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() + this.padding.left + this.padding.right, view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() + this.padding.top + this.padding.bottom);
            touchPoint.set(0, 40);
        }

    }
}
