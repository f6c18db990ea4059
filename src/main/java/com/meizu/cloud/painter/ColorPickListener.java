/*
 * Drives the background color picker: a change updates the grids and the paper container's default
 * color, and a release applies the color to the canvas.
 */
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
    this.activity.bgColorPicker.refreshGridViews();
    // The default color comes from the picker's result color, not from the argument.
    this.activity.bgPaperContainer.setDefaultColor(this.activity.bgColorPicker.getResultColor());
  }

  @Override
  public void onIndexReleased(int color)
  {
    this.activity.painterView.setCanvasThemeAndRefresh(color);
    this.activity.applyBackground(color);
    this.activity.bgColorPicker.refreshGridViews();
    // Same eraser resync and menu refresh as after a paper tap, since the background just changed.
    if (this.activity.brushToolContainer.isActionSelected(IdResources.action_eraser))
    {
      this.activity.painterView.setBrush(this.activity.defaultBrushType);
      this.activity.brushPreview.setBrush(this.activity.painterView.getBrush());
    }
    this.activity.updateMenus();
  }
}
