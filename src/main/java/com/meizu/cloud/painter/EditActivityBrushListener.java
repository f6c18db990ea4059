/*
 * Handles a brush type pick. Every pick is logged, but settings are reapplied and the tool level
 * is updated only when the type actually changes.
 */
package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.SingleValueListener;

class EditActivityBrushListener implements SingleValueListener {

	final PaintingEditActivity activity;

	EditActivityBrushListener(PaintingEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onValueSet(int value) {
		activity.statsTracker.onResult("brush", null, activity.brushTypeName(value));
		if (activity.brushType != value) {
			activity.brushType = value;
			activity.applyBrushSettings();
			activity.brushToolContainer.setBrushLevel(activity.brushType);
		}
	}
}
