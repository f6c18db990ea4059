package com.meizu.flyme.notepaper.widget;

/**
 * Ends the header snap once the scroll position stops changing, turning the header clamps back on.
 */
class HideTask implements Runnable {
    final CustomScrollView view;

    HideTask(CustomScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getScrollY() == view.scrollYBeforeHide) {
            view.smoothScrolling = false;
        } else {
            view.scrollYBeforeHide = view.getScrollY();
            view.postDelayed(this, 50);
        }
    }
}
