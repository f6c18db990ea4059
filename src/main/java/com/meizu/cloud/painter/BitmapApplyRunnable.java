/*
 * Sets a bitmap made off the UI thread as the canvas selection and refreshes the menus.
 */
package com.meizu.cloud.painter;

import android.graphics.Bitmap;

class BitmapApplyRunnable
  implements Runnable
{
  final BitmapResultCallback owner;
  final Bitmap bitmap;

  BitmapApplyRunnable(BitmapResultCallback owner, Bitmap bitmap)
  {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public void run()
  {
    // A null bitmap does nothing, so the menus are not updated either.
    if (this.bitmap != null)
    {
      this.owner.activity.painterView.setSelectionBitmap(this.bitmap);
      this.owner.activity.updateMenus();
    }
  }
}
