package com.meizu.flyme.notepaper.app;

import android.content.Context;

import com.meizu.flyme.notepaper.download.Downloader;

class TemplateInstallTask implements com.meizu.cloud.download.d.p<Object> {
	final TemplateDetailActivity activity;

	TemplateInstallTask(TemplateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object b(com.meizu.cloud.download.d.q rs) {
        Downloader.getInstance((Context) activity).init();
        // runOnUiThread keeps the view updates on the UI thread whichever thread calls b.
        activity.runOnUiThread(new UiRefreshRunnable(this));
        return null;
	}

}
