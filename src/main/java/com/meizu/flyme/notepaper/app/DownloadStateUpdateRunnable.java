/*
 * Stores a new download state in the activity's holder for a template and sets the download button
 * to match, but only when that template is the page on screen.
 */
package com.meizu.flyme.notepaper.app;

class DownloadStateUpdateRunnable implements Runnable {
	final TemplateDetailActivity activity;
	final DownloadState state;
	final String templateName;

	DownloadStateUpdateRunnable(TemplateDetailActivity activity, String templateName,
			DownloadState state) {
		this.activity = activity;
		this.templateName = templateName;
		this.state = state;
	}

	@Override
	public void run() {
		activity.templateHolders.get(templateName).state = state;
		int currentPage = activity.viewPager.getCurrentItem();
		if (activity.pagerAdapter.getTemplate(currentPage).name.equals(templateName)) {
			// WAIT and SUCCESS both set button state 1, while ERROR sets 6.
			switch (state) {
			case WAIT:
				 activity.downloadButton.setState(1);
                break;
			case SUCCESS:
				 activity.downloadButton.setState(1);
                break;
			case ERROR:
				 activity.downloadButton.setState(6);
                break;
			default:
				break;
			}
		}
	}
}
