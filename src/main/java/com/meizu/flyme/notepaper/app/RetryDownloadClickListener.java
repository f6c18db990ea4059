/*
 * Dialog button handler that starts the download of the template it was created for again, through
 * the activity's startDownload.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

class RetryDownloadClickListener implements DialogInterface.OnClickListener {
	final TemplateDetailActivity activity;
	final String templateName;

	RetryDownloadClickListener(TemplateDetailActivity activity, String templateName) {
		this.activity = activity;
		this.templateName = templateName;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startDownload(templateName);
	}
}
