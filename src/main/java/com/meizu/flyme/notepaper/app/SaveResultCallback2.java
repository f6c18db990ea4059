/*
 * When the gallery save job completes, posts a SaveResultToastTask to the preview activity's UI
 * thread, passing the future along even when it is null.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.core.FutureCallback;

class SaveResultCallback2
    implements FutureCallback<Boolean>
{
    final NotePreviewActivity activity;

    SaveResultCallback2(NotePreviewActivity activity)
    {
        this.activity = activity;
    }

    public void onComplete(Future<Boolean> future)
    {
        SaveResultToastTask toastTask = new SaveResultToastTask(this, future);
        activity.runOnUiThread(toastTask);
    }
}
