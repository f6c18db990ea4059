/*
 * Shows the outcome of a gallery save on the UI thread: a success toast when the future holds
 * true, and a failure toast when it holds false or the future itself is null.
 */
package com.meizu.flyme.notepaper.app;

import android.widget.Toast;

import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.notes.R;

class SaveResultToastTask
    implements Runnable
{
    final SaveResultCallback2 owner;
    final Future result;

    SaveResultToastTask(SaveResultCallback2 owner, Future future)
    {
        this.owner = owner;
        result = future;
    }

    public void run()
    {
        try
        {
            if(result == null)
            {
                Toast.makeText(owner.activity, R.string.save_failure, Toast.LENGTH_SHORT).show();
            } else
			{
				// Unboxing a null result throws, which the catch below prints, so no toast appears
				// in that case.
				boolean saveStatus = (Boolean)result.get();
				if(saveStatus)
				{
					Toast.makeText(owner.activity, R.string.save_to_gallery_success, Toast.LENGTH_SHORT).show();
				}else
				{
					Toast.makeText(owner.activity, R.string.save_failure, Toast.LENGTH_SHORT).show();
				}
			}
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
