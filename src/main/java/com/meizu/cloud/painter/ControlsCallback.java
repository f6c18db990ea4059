package com.meizu.cloud.painter;

import android.view.View;

import com.meizu.cloud.painter.widget.PaintStateListener;

class ControlsCallback
  implements PaintStateListener
{
  final PaintingEditActivity activity;

  ControlsCallback(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onStateChanged()
  {
    // A state change can affect every menu action, so all four are updated.
    this.activity.updateMenus();
  }

  @Override
  public void onTap()
  {
    // A tap closes the paper panel first, then the background color picker, and toggles the tool
    // panels only when neither is visible.
    if (this.activity.bgPaperScroller != null && this.activity.bgPaperScroller.getVisibility() == View.VISIBLE)
      this.activity.setBgPaperVisible(false);
    else if (this.activity.bgColorPicker != null && this.activity.bgColorPicker.getVisibility() == View.VISIBLE)
      this.activity.setBgColorVisible(false);
    else
      this.activity.togglePanels();
  }

  @Override
  public void onTouchStart()
  {
  }

  @Override
  public void onActionDown()
  {
    // Controls stay disabled for the whole stroke. onActionUp must re-enable both, or the toolbar
    // and seek bar stay locked.
    this.activity.brushToolContainer.setControlsEnabled(false);
    this.activity.brushAdjuster.setSeekBarEnabled(false);
    this.activity.hideActivePanel();
  }

  @Override
  public void onActionMove()
  {
    // Called on every move, not once per stroke.
    this.activity.setColorPickerVisible(false);
  }

  @Override
  public void onActionUp()
  {
    this.activity.brushToolContainer.setControlsEnabled(true);
    this.activity.brushAdjuster.setSeekBarEnabled(true);
  }

  @Override
  public void onStrokeEnd()
  {
    this.activity.updateMenus();
  }

  @Override
  public void onPasteChanged()
  {
    this.activity.updateMenus();
  }

  @Override
  public void onPaintStateChanged()
  {
    this.activity.updateMenus();
  }
}
