package com.meizu.cloud.painter;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;

class ResetCanvasTask
  implements Job, Runnable
{
  final PaintingEditActivity activity;

  ResetCanvasTask(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The redo replays into the bitmaps that onDraw reads, so it runs on the UI thread, ahead of the
   * 1005 message that the completion listener sends. The signal is ignored and the result is always
   * null.
   */
  public Void resetCanvas(DecodeSignal signal)
  {
    this.activity.runOnUiThread(this);
    return null;
  }

  @Override
  public void run()
  {
    this.activity.painterView.redo();
  }

  @Override
  public Object run(DecodeSignal signal)
  {
    return resetCanvas(signal);
  }
}
