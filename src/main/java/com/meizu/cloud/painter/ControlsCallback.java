package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.CanvasListener;

class ControlsCallback
  implements CanvasListener
{
  final PaintingEditActivity activity;

  ControlsCallback(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onLayoutChanged()
  {
    // A layout change can affect every picker, so all four are updated.
    this.activity.updateBrushPicker();
    this.activity.updateCutPicker();
    this.activity.updateEraserPicker();
    this.activity.updateBackgroundPicker();
  }

  @Override
  public void onBackRequested()
  {
    // Back closes the paper panel first, then the background color picker, and exits only when
    // neither is visible. 0 is View.VISIBLE.
    if (this.activity.paperPanel != null && this.activity.paperPanel.getVisibility() == 0)
      this.activity.showPaperPanel(false);
    else if (this.activity.bgColorPicker != null && this.activity.bgColorPicker.getVisibility() == 0)
      this.activity.showBgColorPicker(false);
    else
      this.activity.exit();
  }

  @Override
  public void onToolsReset()
  {
    // Only tools that are selected get deselected.
    if (this.activity.toolBar.isSelected(ViewIds.action_brush))
      this.activity.toolBar.deselect(ViewIds.action_brush);
    if (this.activity.toolBar.isSelected(ViewIds.action_eraser))
      this.activity.toolBar.deselect(ViewIds.action_eraser);
    if (this.activity.toolBar.isSelected(ViewIds.action_texture))
      this.activity.toolBar.deselect(ViewIds.action_texture);
    if (this.activity.toolBar.isSelected(ViewIds.action_cut))
      this.activity.toolBar.deselect(ViewIds.action_cut);
  }

  @Override
  public void onIdle()
  {
  }

  @Override
  public void onStrokeStart()
  {
    // Controls stay disabled for the whole stroke. onStrokeEnd must re-enable both, or the toolbar
    // and seek bar stay locked.
    this.activity.toolBar.setControlsEnabled(false);
    this.activity.brushAdjuster.setSeekBarEnabled(false);
    this.activity.hideAllPanels();
  }

  @Override
  public void onStrokeMove()
  {
    // Called on every move, not once per stroke.
    this.activity.colorPager.close();
  }

  @Override
  public void onStrokeEnd()
  {
    this.activity.toolBar.setControlsEnabled(true);
    this.activity.brushAdjuster.setSeekBarEnabled(true);
  }

  @Override
  public void onContentChanged()
  {
    this.activity.actionUpdater.update();
  }
}
