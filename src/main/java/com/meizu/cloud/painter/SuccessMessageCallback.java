package com.meizu.cloud.painter;

import com.meizu.cloud.painter.utils.CompletionListener2;
import com.meizu.cloud.painter.utils.Result;

class SuccessMessageCallback
  implements CompletionListener2<Void>
{
  final PaintingEditActivity activity;

  SuccessMessageCallback(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onComplete(Result<Void> result)
  {
    // Hands off to the handler, where 1004 marks the painting modified and frees the menus.
    this.activity.handler.sendEmptyMessage(1004);
  }
}
