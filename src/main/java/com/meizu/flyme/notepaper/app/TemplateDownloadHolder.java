package com.meizu.flyme.notepaper.app;

/**
 * Per-template pending request and its last DownloadState.
 */
class TemplateDownloadHolder {
	final TemplateDetailActivity activity;
	TemplateDownloadHolder(TemplateDetailActivity activity){
		this.activity = activity;
	}
	com.meizu.cloud.download.d.g<String> request;
	DownloadState state;
}
