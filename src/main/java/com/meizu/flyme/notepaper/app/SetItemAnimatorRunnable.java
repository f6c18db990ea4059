/*
 * Installs a new DefaultItemAnimator on the activity's recycler view when InitRecyclerRunnable's
 * posted call runs.
 */
package com.meizu.flyme.notepaper.app;

import flyme.support.v7.widget.DefaultItemAnimator;

class SetItemAnimatorRunnable implements Runnable{
    final InitRecyclerRunnable parent;
    SetItemAnimatorRunnable(InitRecyclerRunnable parent){
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
