/*
 * Receives values from an alpha slider. While dragging it shows the brush preview; on release it
 * hides the preview, stores the value for the current brush type or for the texture tool, and
 * applies it to the painter view.
 */
package com.meizu.cloud.painter;

import com.meizu.cloud.painter.utils.MathUtils;
import com.meizu.cloud.painter.widget.ValueChangeListener;

class EditActivityAlphaListener implements ValueChangeListener {

	final PaintingEditActivity activity;

	EditActivityAlphaListener(PaintingEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueChanged(int value) {
		activity.painterView.prepareAdjust();
		activity.setBrushPreviewVisible(true);
	}

	@Override
	public void onValueReleased(int value) {
		activity.statsTracker.onResult("click_blackness", null, (String) null);
		activity.setBrushPreviewVisible(false);
		// A released value of -5 is stored and applied as 0.
		value = Math.max(0, value);
		if (!activity.brushToolContainer.isActionSelected(IdResources.action_texture)) {
			// remember the alpha per brush type, limited to the known brush types
			final int brushType = MathUtils.clamp(activity.painterView.getBrushType(), 0,
					7);
			activity.brushAlphas[brushType] = value;
		} else {
			activity.textureAlpha = value;
		}
		if (activity.painterView != null) {
			activity.painterView.setBrushAlpha(value);
		}
	}
}
