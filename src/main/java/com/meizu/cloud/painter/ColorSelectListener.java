/*
 * Drives the brush color picker: a change only updates the adjuster, the toolbar swatch and the
 * grids, and the canvas brush takes the color on release.
 */
package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.IndexChangeListener;

class ColorSelectListener
  implements IndexChangeListener
{
  final PaintingEditActivity activity;

  ColorSelectListener(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onIndexChanged(int color)
  {
    this.activity.brushAdjuster.setCurrentColor(color);
    this.activity.brushToolContainer.setColorPickerColor(color);
    this.activity.colorPicker.refreshGridViews();
  }

  @Override
  public void onIndexReleased(int color)
  {
    // With the eraser or any other tool selected, a release leaves the canvas brush color
    // unchanged.
    if (this.activity.brushToolContainer.isActionSelected(IdResources.action_brush))
      this.activity.painterView.setBrushColor(color);
    this.activity.colorPicker.refreshGridViews();
  }
}
