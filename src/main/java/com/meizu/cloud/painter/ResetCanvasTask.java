package com.meizu.cloud.painter;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;

class ResetCanvasTask
  implements Job
{
  final PaintingEditActivity activity;

  ResetCanvasTask(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Resets the canvas on whatever thread runs the job. The signal is ignored and the result is
   * always null.
   */
  public Void resetCanvas(DecodeSignal signal)
  {
    this.activity.canvasView.reset();
    return null;
  }

  @Override
  public Object run(DecodeSignal signal)
  {
    return resetCanvas(signal);
  }
}
