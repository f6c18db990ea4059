package com.meizu.cloud.painter;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;

class ClearCanvasTask
  implements Job, Runnable
{
  final PaintingEditActivity activity;

  ClearCanvasTask(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The undo replays into the bitmaps that onDraw reads, so it runs on the UI thread, ahead of the
   * 1004 message that the completion listener sends. The signal is ignored and the result is always
   * null.
   */
  public Void clearCanvas(DecodeSignal signal)
  {
    this.activity.runOnUiThread(this);
    return null;
  }

  @Override
  public void run()
  {
    this.activity.painterView.undo();
  }

  @Override
  public Object run(DecodeSignal signal)
  {
    return clearCanvas(signal);
  }
}
