/*
 * UI-thread follow-up to template setup: it makes the download button clickable again and moves
 * the pager to the selected template.
 */
package com.meizu.flyme.notepaper.app;

class UiRefreshRunnable implements Runnable {

	final TemplateInstallTask task;

	UiRefreshRunnable(TemplateInstallTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.downloadButton.setClickable(true);
		task.activity.viewPager.setCurrentItem(task.activity.selectedIndex, false);
		// Index 0 also gets onPageSelected called directly.
		if (task.activity.selectedIndex == 0) {
			task.activity.onPageSelected(0);
		}
	}

}
