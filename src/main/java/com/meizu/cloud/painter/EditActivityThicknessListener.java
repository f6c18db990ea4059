/*
 * Receives stroke width levels from a slider. Dragging shows the preview; release hides it,
 * records the width for the current brush type and applies it. Unlike the alpha slider, there is
 * no texture branch.
 */
package com.meizu.cloud.painter;

import com.meizu.cloud.painter.utils.MathUtils;
import com.meizu.cloud.painter.widget.LevelChangeListener;

class EditActivityThicknessListener implements LevelChangeListener {

	final PaintingEditActivity activity;

	EditActivityThicknessListener(PaintingEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLevelChanged(int level) {
		activity.painterView.prepareAdjust();
		activity.setBrushPreviewVisible(true);
	}

	@Override
	public void onLevelReleased(int level) {
		activity.statsTracker.onResult("click_thickness", null, (String) null);
		activity.setBrushPreviewVisible(false);
		// The width is at least 1, so a released level of 0 becomes 1.
		level = Math.max(1, level);
		// remember the width per brush type, limited to the known brush types
		final int brushType = MathUtils.clamp(activity.painterView.getBrushType(), 0, 7);
		activity.brushWidths[brushType] = level;
		if (activity.painterView != null) {
			activity.painterView.setBrushWidth(level);
		}
	}
}
