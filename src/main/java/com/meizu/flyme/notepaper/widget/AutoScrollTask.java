package com.meizu.flyme.notepaper.widget;

/**
 * While a drag stays near the top or bottom edge, scrolls toward it and moves the marker line.
 */
class AutoScrollTask implements Runnable {
    final CustomScrollView view;

    AutoScrollTask(CustomScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int dy = 0;
        if (view.dragTouchY > view.bottomBound) {
            dy = view.dragTouchY - view.bottomBound;
        } else if (view.dragTouchY < view.topBound) {
            dy = view.dragTouchY - view.topBound;
        }
        if (dy != 0) {
            view.scrollBy(0, dy / 2 != 0 ? dy / 2 : dy);
            view.updateDragLine();
            view.postDelayed(this, 50);
        }
    }
}
