/*
 * Posted work that puts the template page's download button back to state 0.
 */
package com.meizu.flyme.notepaper.app;

class ResetButtonStateRunnable implements Runnable {
    final TemplateDetailActivity activity;

    ResetButtonStateRunnable(TemplateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.downloadButton.setState(0);
    }
}
