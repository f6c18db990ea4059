/*
 * Defers the item-animator setup by posting SetItemAnimatorRunnable through the activity handler.
 */
package com.meizu.flyme.notepaper.app;

class InitRecyclerRunnable implements Runnable{

    final NotePaperActivity activity;
    InitRecyclerRunnable(NotePaperActivity activity){
        this.activity  = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new SetItemAnimatorRunnable(this));
    }
}
