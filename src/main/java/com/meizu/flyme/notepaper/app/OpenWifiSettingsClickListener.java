/*
 * Dialog button handler that opens the system Wi-Fi settings screen;
 * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET drops that screen from this task if the task is reset.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;
import android.content.Intent;

class OpenWifiSettingsClickListener implements DialogInterface.OnClickListener {
	final TemplateDetailActivity activity;

	OpenWifiSettingsClickListener(TemplateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET));
	}
}
