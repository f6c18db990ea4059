package com.meizu.cloud.painter;

import android.content.DialogInterface;

class DismissClickListener
  implements DialogInterface.OnClickListener
{
  final PaintingEditActivity activity;

  DismissClickListener(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Any button calls onCancelEdit; which button was pressed is not checked.
    this.activity.onCancelEdit();
  }
}
