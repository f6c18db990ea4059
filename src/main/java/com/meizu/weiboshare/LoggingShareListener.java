/*
 * Default listener used when the caller sets none. It writes each success, progress and error
 * event to the log under one tag.
 */
package com.meizu.weiboshare;

import android.util.Log;

class LoggingShareListener implements ShareListener {
    final ShareRequestBuilder builder;

    LoggingShareListener(ShareRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onSuccess(String message) {
        Log.i("SinaWeiboSDK", "success message " + message);
    }

    @Override
    public void onProgress(int progress) {
        // Runs once for every progress update, so a multi-picture share writes many of these
        // lines.
        Log.i("SinaWeiboSDK", "progress " + progress);
    }

    @Override
    public void onError(String errorMessage) {
        Log.i("SinaWeiboSDK", "errorMessage " + errorMessage);
    }
}
