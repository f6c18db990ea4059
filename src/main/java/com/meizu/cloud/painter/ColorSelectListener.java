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
    // While the index changes, only the adjuster and toolbar show the color.
    this.activity.brushAdjuster.setCurrentColor(color);
    this.activity.toolBar.setColor(color);
    this.activity.colorPager.clearSelection();
  }

  @Override
  public void onIndexReleased(int color)
  {
    // The canvas brush color changes on release, and only when the brush tool is selected.
    if (this.activity.toolBar.isSelected(ViewIds.action_brush))
      this.activity.canvasView.setBrushColor(color);
    this.activity.colorPager.clearSelection();
  }
}
