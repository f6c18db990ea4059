package com.meizu.cloud.painter;

import com.meizu.cloud.painter.utils.CompletionListener2;
import com.meizu.cloud.painter.utils.Result;

class FailureMessageCallback
  implements CompletionListener2<Void>
{
  final PaintingEditActivity activity;

  FailureMessageCallback(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onComplete(Result<Void> result)
  {
    // Hands off to the handler, where 1005 marks the painting modified and frees the menus.
    this.activity.handler.sendEmptyMessage(1005);
  }
}
