/*
 * Runs on the UI thread and replaces the preview activity's image adapter items with the list held
 * by the completed future.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.photoviewer.core.Future;

import java.util.ArrayList;

class ImageListRefreshTask
    implements Runnable
{
    final ImageListRefreshCallback owner;
    final Future result;

    ImageListRefreshTask(ImageListRefreshCallback owner, Future future)
    {
        this.owner = owner;
        result = future;
    }

    public void run()
    {
        owner.activity.imageAdapter.setItems((ArrayList)result.get());
    }
}
