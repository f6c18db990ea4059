/*
 * Reacts to the color panel: closing hides the toolbar and every tool panel, and a confirmed pick
 * updates the brush, adjuster, toolbar and recent colors.
 */
package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.ColorPanelListener;

class PanelCallback
  implements ColorPanelListener
{
  final PaintingEditActivity activity;

  PanelCallback(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPanelClosed()
  {
    this.activity.setToolBarVisible(false);
    this.activity.showBrushPanel(false);
    this.activity.showEraserPanel(false);
    this.activity.showPaperPanel(false);
    this.activity.showCutPanel(false);
    this.activity.showTexturePanel(false);
  }

  @Override
  public void onColorPicked(int color, boolean confirmed)
  {
    // An unconfirmed pick changes no color, but the toolbar is still shown again below.
    if (confirmed)
    {
      // The canvas brush is recolored only while the brush tool is selected; the other updates
      // happen for any tool.
      if (this.activity.toolBar.isSelected(ViewIds.action_brush))
        this.activity.canvasView.setBrushColor(color);
      this.activity.brushAdjuster.setCurrentColor(color);
      this.activity.toolBar.setColor(color);
      this.activity.colorPager.clearSelection();
      this.activity.colorPager.addRecentColor(color);
    }
    this.activity.setToolBarVisible(true);
  }

  @Override
  public void onColorPreview(int color, boolean confirmed)
  {
    // Both arguments are ignored; only the adjuster redraws.
    this.activity.brushAdjuster.refresh();
  }
}
