package com.meizu.flyme.notepaper.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on an EditDragView: once the finger moves past the touch slop, the item holding the
 * handle is dragged.
 */
class DragTouchListener implements View.OnTouchListener {
    final EditDragView view;

    DragTouchListener(EditDragView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.startX = (int) event.getX();
                view.startY = (int) event.getY();
                view.dragOffset = view.startY;
                view.dragStarted = false;
                // The scroll view would take a vertical move as its own scroll.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getX() - view.startX;
                int dy = (int) event.getY() - view.startY;
                if (!view.dragStarted && dx * dx + dy * dy > view.touchSlopSquared && view.dragListener != null) {
                    view.dragStarted = true;
                    view.dragListener.onDragStart((View) view.getParent());
                }
                return true;
            default:
                view.dragStarted = false;
                return true;
        }
    }
}
