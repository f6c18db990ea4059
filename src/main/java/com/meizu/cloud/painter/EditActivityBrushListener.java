package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.SingleValueListener;

class EditActivityBrushListener implements SingleValueListener {

	final PaintingEditActivity activity;

	EditActivityBrushListener(PaintingEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onValueSet(int value) {
		activity.tracker.track("brush", null, PaintingEditActivity.getBrushName(activity, value));
		// Every set is tracked, but the brush is rebuilt and the toolbar reselected only when the
		// index changes.
		if (activity.brushIndex != value) {
			activity.brushIndex = value;
			activity.updateBrush();
			activity.toolbar.select(activity.brushIndex);
		}
	}
}
