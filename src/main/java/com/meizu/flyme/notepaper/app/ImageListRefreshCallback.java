/*
 * Follows the same flow as the load callback: a non-null future with a non-null result is passed
 * to an ImageListRefreshTask posted on the activity's UI thread, and anything else is dropped
 * silently.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.core.FutureCallback;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

import java.util.ArrayList;

class ImageListRefreshCallback
    implements FutureCallback<ArrayList<ImageInfo>>
{
    final NotePreviewActivity activity;

    ImageListRefreshCallback(NotePreviewActivity activity)
    {
        this.activity = activity;
    }

    public void onComplete(Future<ArrayList<ImageInfo>> future)
    {
        // Used only as the true value assigned to hasResult below.
        boolean present = true;
        if(future == null)
            return;
        boolean hasResult;
        if(future.get() != null)
            hasResult = present;
        else
            hasResult = false;
        // Nothing is posted on a null result, so the adapter keeps what it showed before.
        if(!hasResult)
        {
            return;
        } else
        {
            ImageListRefreshTask refreshTask = new ImageListRefreshTask(this, future);
            activity.runOnUiThread(refreshTask);
            return;
        }
    }
}
