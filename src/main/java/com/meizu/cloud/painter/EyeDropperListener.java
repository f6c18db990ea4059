package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.EyeDropperChangeListener;

/**
 * Eyedropper of the painter view: the sampled color shows on the color tool while the finger
 * moves, and is taken as the brush color when the finger is lifted over the paper. Lifted
 * anywhere else, the picker's color comes back.
 */
class EyeDropperListener
  implements EyeDropperChangeListener
{
  final PaintingEditActivity activity;

  EyeDropperListener(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onEyeDropperStart()
  {
    this.activity.hideActivePanel();
  }

  @Override
  public void onColorSampled(int color, boolean atPaper)
  {
    this.activity.brushToolContainer.setColorPickerColor(atPaper ? color : this.activity.colorPicker.getResultColor());
  }

  @Override
  public void onEyeDropperEnd(int color, boolean atPaper)
  {
    if (!atPaper)
    {
      this.activity.brushToolContainer.setColorPickerColor(this.activity.colorPicker.getResultColor());
      return;
    }
    this.activity.ensureBrushSelected();
    this.activity.colorPicker.setColorPickerColor(color, true);
    this.activity.colorPicker.refreshGridViews();
    this.activity.brushToolContainer.setColorPickerColor(color);
    this.activity.brushAdjuster.setCurrentColor(color);
    this.activity.painterView.setBrushColor(color);
  }
}
