/*
 * Hands the list held by its RefreshListRunnable to the drawer adapter, which it is posted to do
 * after loadGroups filled it.
 */
package com.meizu.flyme.notepaper.app;

class ApplyListRunnable implements Runnable{
    final RefreshListRunnable parent;
    ApplyListRunnable(RefreshListRunnable refreshListRunnable) {
        parent =refreshListRunnable;
    }
    @Override
    public void run() {
        parent.activity.groupAdapter.setGroups(parent.list);
    }
}
