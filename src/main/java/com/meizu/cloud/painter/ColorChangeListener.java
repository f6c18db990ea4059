/*
 * When a grid pair is confirmed, sends its color to the adjuster, the toolbar's color swatch and
 * the canvas brush; the index is unused and no tool is checked.
 */
package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.GridPairListener;

class ColorChangeListener
  implements GridPairListener
{
  final PaintingEditActivity activity;

  ColorChangeListener(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPairConfirmed(int index, int color)
  {
    this.activity.brushAdjuster.setCurrentColor(color);
    this.activity.brushToolContainer.setColorPickerColor(color);
    this.activity.painterView.setBrushColor(color);
  }
}
