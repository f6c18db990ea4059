/*
 * Runnable that finishes the activity reached through its owning back-key listener once the posted
 * delay has passed.
 */
package com.meizu.flyme.notepaper.app;

class FinishActivityTask
    implements Runnable
{
    final BackKeyListener2 owner;

    FinishActivityTask(BackKeyListener2 owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.activity.finish();
    }
}
