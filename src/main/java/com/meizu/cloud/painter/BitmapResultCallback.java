/*
 * Receives the finished bitmap job and hands its bitmap to a BitmapApplyRunnable through
 * runOnUiThread, so the canvas changes on the UI thread whichever thread completes the job.
 */
package com.meizu.cloud.painter;

import android.graphics.Bitmap;

import com.meizu.cloud.painter.utils.CompletionListener2;
import com.meizu.cloud.painter.utils.Result;

class BitmapResultCallback
  implements CompletionListener2<Bitmap>
{
  final PaintingEditActivity activity;

  BitmapResultCallback(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onComplete(Result<Bitmap> result)
  {
    Bitmap bitmap = null;
    // A null result gives a null bitmap, which the runnable ignores.
    if (result != null)
      bitmap = result.get();
    this.activity.runOnUiThread(new BitmapApplyRunnable(this, bitmap));
  }
}
