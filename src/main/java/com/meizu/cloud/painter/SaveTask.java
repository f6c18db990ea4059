/*
 * Runs MathUtils.saveState for the activity on an AsyncTask worker thread.
 */
package com.meizu.cloud.painter;

import android.os.AsyncTask;

import com.meizu.cloud.painter.utils.MathUtils;

class SaveTask extends AsyncTask
{
  final PaintingEditActivity activity;

  SaveTask(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected Object doInBackground(Object[] params)
  {
    return save((Void[]) params);
  }

  protected Void save(Void... params)
  {
    MathUtils.saveState(this.activity);
    // No onPostExecute is overridden, so nothing follows the save on the UI thread.
    return null;
  }
}
