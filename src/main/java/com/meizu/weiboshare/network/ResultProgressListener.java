/*
 * Forwards each percentage reported during a postFile multipart upload straight to the
 * UploadCallback's onProgress, without scaling or filtering.
 */
package com.meizu.weiboshare.network;

import com.meizu.weiboshare.api.UploadCallback;
import com.meizu.weiboshare.multipart.PercentProgressListener;

class ResultProgressListener implements PercentProgressListener {
    final BaseApi api;
    final UploadCallback listener;

    ResultProgressListener(BaseApi api, UploadCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onPercentProgress(int percent) {
        listener.onProgress(percent);
    }
}
