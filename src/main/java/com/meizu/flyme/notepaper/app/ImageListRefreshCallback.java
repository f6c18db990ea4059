package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.core.FutureCallback;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

import java.util.ArrayList;

/**
 * Same flow as the initial load callback, used when the image list is rebuilt.
 */
class ImageListRefreshCallback
    implements FutureCallback<ArrayList<ImageInfo>>
{
    final NotePreviewActivity activity;

    ImageListRefreshCallback(NotePreviewActivity notepreviewactivity1)
    {
        activity = notepreviewactivity1;
    }

    public void onComplete(Future<ArrayList<ImageInfo>> future)
    {
        boolean flag = true;
        // A null future or a null result skips the refresh, so the adapter keeps its current
        // images.
        if(future == null)
            return;
        boolean flag1;
        if(future.get() != null)
            flag1 = flag;
        else
            flag1 = false;
        if(!flag1)
        {
            return;
        } else
        {
            ImageListRefreshTask imagelistrefreshtask = new ImageListRefreshTask(this, future);
            activity.runOnUiThread(imagelistrefreshtask);
            return;
        }
    }
}
