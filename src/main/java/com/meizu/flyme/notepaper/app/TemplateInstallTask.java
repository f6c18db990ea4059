package com.meizu.flyme.notepaper.app;

import android.content.Context;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.flyme.notepaper.download.Downloader;

class TemplateInstallTask implements Job<Object> {
	final TemplateDetailActivity activity;

	TemplateInstallTask(TemplateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object run(DecodeSignal rs) {
        Downloader.getInstance((Context) activity).init();
        // runOnUiThread keeps the view updates on the UI thread whichever thread calls run.
        activity.runOnUiThread(new UiRefreshRunnable(this));
        return null;
	}

}
