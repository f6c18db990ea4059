package com.meizu.flyme.notepaper.app;

class FinishActivityTask
    implements Runnable
{
    final BackKeyListener2 owner;

    FinishActivityTask(BackKeyListener2 backkeylistener2)
    {
        owner = backkeylistener2;
    }

    public void run()
    {
        owner.activity.finish();
    }
}
