/*
 * UI-thread step that reads the finished future again and hands its list to the preview activity's
 * image adapter through setItems.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.photoviewer.core.Future;

import java.util.ArrayList;

class ImageListLoadTask
    implements Runnable
{
    final ImageListLoadCallback owner;
    final Future result;

    ImageListLoadTask(ImageListLoadCallback owner, Future future)
    {
        this.owner = owner;
        result = future;
    }

    public void run()
    {
        owner.activity.imageAdapter.setItems((ArrayList)result.get());
    }
}
