/*
 * Per-template download record on the detail page: its pending request and its state.
 */
package com.meizu.flyme.notepaper.app;

import com.meizu.cloud.painter.utils.Result;

class TemplateDownloadHolder {
	final TemplateDetailActivity activity;
	TemplateDownloadHolder(TemplateDetailActivity activity){
		this.activity = activity;
	}
	Result<String> request;
	DownloadState state;
}
