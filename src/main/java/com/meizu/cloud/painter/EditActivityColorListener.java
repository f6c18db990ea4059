/*
 * Applies a confirmed background colour pair by pushing its second colour to the picker, the
 * canvas and the background. When the eraser is active, it also switches back to the default brush
 * and shows that brush in the preview.
 */
package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.GridPairListener;

class EditActivityColorListener implements GridPairListener {

	final PaintingEditActivity activity;

	EditActivityColorListener(PaintingEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPairConfirmed(int color1, int color2) {
		activity.bgColorPicker.setColorPickerColor(color2, false);
		activity.bgColorPicker.invalidate();
		activity.painterView.setCanvasThemeAndRefresh(color2);
		activity.applyBackground(color2);
		if (activity.brushToolContainer.isActionSelected(IdResources.action_eraser)) {
			activity.painterView.setBrush(activity.defaultBrushType);
			activity.brushPreview.setBrush(activity.painterView.getBrush());
		}
		// The colour is read back from the picker after being set above, and the menus are
		// refreshed last so they see the new state.
		activity.bgPaperContainer.setDefaultColor(activity.bgColorPicker
				.getResultColor());
		activity.updateMenus();

	}

}
