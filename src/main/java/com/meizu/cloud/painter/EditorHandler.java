package com.meizu.cloud.painter;

import android.os.Handler;
import android.os.Message;

import com.meizu.cloud.painter.utils.MathUtils;

/**
 * Message codes: 1000 fades out the tip, 1001 exits, 1002 and 1003 are ignored, 1004 follows an
 * undo, 1005 follows a redo, 1006 shows an error dialog. errorType values other than 0 and 1
 * show nothing.
 */
class EditorHandler extends Handler
{
  final PaintingEditActivity activity;

  EditorHandler(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    if (message.what == 1000)
    {
      // Cancelling first stops any running tip animation before the 150 ms fade starts.
      this.activity.brushPreviewContainer.animate().cancel();
      this.activity.brushPreviewContainer.animate().alpha(0.0F).setDuration(150L).setListener(this.activity.animatorListener).start();
    }
    else if (message.what == 1001)
    {
      this.activity.finish();
      this.activity.overridePendingTransition(AnimRes.mz_edit_new_close_enter, AnimRes.mz_edit_new_close_exit);
    }
    else if (message.what != 1002 && message.what != 1003)
    {
      if (message.what == 1004)
      {
        this.activity.modified = true;
        this.activity.updateMenus();
        this.activity.painterView.refreshPainting();
        // The undo has ended, so the next undo or redo may run.
        this.activity.operationIdle = true;
      }
      else if (message.what == 1005)
      {
        this.activity.modified = true;
        this.activity.updateMenus();
        this.activity.painterView.refreshPainting();
        this.activity.operationIdle = true;
      }
      else if (message.what == 1006)
      {
        // 0: inserting a picture failed, 1: copying failed
        if (this.activity.errorType == 0)
          MathUtils.showDialog(this.activity, StringIds.insert_pic_failed, StringIds.ok, null);
        else if (this.activity.errorType == 1)
          MathUtils.showDialog(this.activity, StringIds.copy_fail, StringIds.ok, null);
      }
    }
  }
}
