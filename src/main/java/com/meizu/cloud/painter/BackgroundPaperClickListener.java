package com.meizu.cloud.painter;

import android.view.View;

import com.meizu.cloud.painter.widget.BackgroundPaperContainer;
import com.meizu.cloud.painter.widget.ViewSelectListener;

/**
 * Handles taps on background entries. The view id is either LAST_INDEX (the custom color) or a theme id.
 */
class BackgroundPaperClickListener implements ViewSelectListener
{
  final PaintingEditActivity activity;

  BackgroundPaperClickListener(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onViewSelected(View view)
  {
    int id = view.getId();
    if (id == BackgroundPaperContainer.LAST_INDEX)
    {
      this.activity.painterView.getBgColor();
      this.activity.bgPaperContainer.getDefaultColor().getColor();
      // Tapping the custom-color entry opens the color picker only when the canvas already shows
      // the plain default color with no shader. Otherwise the tap just restores that color.
      if (this.activity.painterView.getBgColor() == this.activity.bgPaperContainer.getDefaultColor().getColor()
          && this.activity.painterView.getBgShader() == null)
      {
        // Already on the plain default color: open the color picker instead
        this.activity.setBgColorVisible(true);
        this.activity.setBgPaperVisible(false);
      }
      else
      {
        int defaultColor = this.activity.bgPaperContainer.getDefaultColor().getColor();
        this.activity.painterView.setCanvasThemeAndRefresh(defaultColor);
        this.activity.bgColorPicker.refreshGridViews();
        this.activity.applyBackground(defaultColor);
        // While the eraser tool is selected, the eraser brush is set again after each background
        // change, and brushPreview takes the canvas's brush so both hold the same one.
        if (this.activity.brushToolContainer.isActionSelected(IdResources.action_eraser))
        {
          this.activity.painterView.setBrush(this.activity.defaultBrushType);
          this.activity.brushPreview.setBrush(this.activity.painterView.getBrush());
        }
        this.activity.updateMenus();
      }
    }
    else if (this.activity.painterView.getCurrentTheme() != id)
    {
      int[] location = new int[2];
      view.getLocationInWindow(location);
      // The division is integer and happens before the add. For example, x 300 and width 101 give
      // 300 + 50 = 350.0.
      float centerX = location[0] + view.getWidth() / 2;
      this.activity.painterView.setCanvasThemeAnimated(id, centerX);
      this.activity.applyBackground(id);
      if (this.activity.brushToolContainer.isActionSelected(IdResources.action_eraser))
      {
        this.activity.painterView.setBrush(this.activity.defaultBrushType);
        this.activity.brushPreview.setBrush(this.activity.painterView.getBrush());
      }
      this.activity.updateMenus();
    }
  }
}
