/*
 * Dialog button handler for the template detail page that only records an analytics event tagged
 * with the template name; it starts, stops or changes nothing else itself.
 */
package com.meizu.flyme.notepaper.app;

import android.content.DialogInterface;

import com.meizu.flyme.notepaper.util.MobEventUtil;

class CancelDownloadClickListener implements DialogInterface.OnClickListener {
	final TemplateDetailActivity activity;
	final String templateName;
	CancelDownloadClickListener(TemplateDetailActivity activity, String templateName) {
		this.activity = activity;
		this.templateName = templateName;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        MobEventUtil.recordEventWithValue("Download_Cancel", "template", templateName);
    }
}
