package com.meizu.cloud.painter;

import com.meizu.cloud.painter.widget.GridPairListener;

class EditActivityColorListener implements GridPairListener {

	final PaintingEditActivity activity;

	EditActivityColorListener(PaintingEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPairConfirmed(int color1, int color2) {
		// Only the second color of the confirmed pair is applied; color1 is never read.
		activity.colorPicker.setColor(color2);
		activity.colorPicker.refresh();
		activity.colorPicker.invalidate();
		activity.canvasView.setColor(color2);
		PaintingEditActivity.applyColor(activity, color2);
		// With the eraser checked, the canvas goes back to the eraser brush and the preview shows
		// the canvas brush.
		if (activity.toolbar.isChecked(IdResources.action_eraser)) {
			activity.canvasView.setBrush(activity.eraserBrush);
			activity.brushView.setBrush(activity.canvasView.getBrush());
		}
		activity.defaultColorView.setDefaultColor(activity.colorPicker
				.getResultColor());
		activity.updateUi();

	}

}
