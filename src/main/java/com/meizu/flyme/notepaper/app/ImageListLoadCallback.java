/*
 * Completion callback for the image list job. When both the future and its result are non-null, it
 * posts an ImageListLoadTask to the activity's UI thread, which installs the list in the image
 * adapter.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.core.FutureCallback;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

import java.util.ArrayList;

class ImageListLoadCallback
    implements FutureCallback<ArrayList<ImageInfo>>
{
    final NotePreviewActivity activity;

    ImageListLoadCallback(NotePreviewActivity activity)
    {
        this.activity = activity;
    }

    public void onComplete(Future<ArrayList<ImageInfo>> future)
    {
        if(future == null)
            return;
        boolean hasResult;
        if(future.get() != null)
            hasResult = true;
        else
            hasResult = false;
        // A null result posts nothing, so the adapter keeps the items it already had.
        if(!hasResult)
        {
            return;
        } else
        {
            ImageListLoadTask loadTask = new ImageListLoadTask(this, future);
            activity.runOnUiThread(loadTask);
            return;
        }
    }
}
