package com.meizu.cloud.painter;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;

class ClearCanvasTask
  implements Job
{
  final PaintingEditActivity activity;

  ClearCanvasTask(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Clears the canvas on whatever thread runs the job. The signal is ignored and the result is
   * always null.
   */
  public Void clearCanvas(DecodeSignal signal)
  {
    this.activity.canvasView.clear();
    return null;
  }

  @Override
  public Object run(DecodeSignal signal)
  {
    return clearCanvas(signal);
  }
}
