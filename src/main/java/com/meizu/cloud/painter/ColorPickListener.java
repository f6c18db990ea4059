package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.IndexChangeListener;

class ColorPickListener
  implements IndexChangeListener
{
  final PaintingEditActivity activity;

  ColorPickListener(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onIndexChanged(int color)
  {
    // The color argument is ignored. The default paper color is taken from the picker's result
    // after its selection is reset.
    this.activity.bgColorPicker.resetSelection();
    this.activity.paperContainer.setDefaultColor(this.activity.bgColorPicker.getResultColor());
    this.activity.bgColorPicker.refresh();
  }

  @Override
  public void onIndexReleased(int color)
  {
    // Only the released color reaches the canvas. While the eraser tool is selected, the eraser
    // brush is set again afterwards.
    this.activity.canvasView.changeBgColor(color);
    this.activity.applyBackgroundColor(color);
    this.activity.bgColorPicker.refresh();
    if (this.activity.toolBar.isSelected(ViewIds.action_eraser))
    {
      this.activity.canvasView.setBrush(this.activity.eraserBrush);
      this.activity.brushView.setBrush(this.activity.canvasView.getBrush());
    }
    this.activity.updateBackgroundPicker();
  }
}
