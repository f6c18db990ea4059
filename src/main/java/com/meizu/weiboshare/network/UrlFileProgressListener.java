/*
 * Progress handler for postFileWithUrl. It passes each reported percentage, together with the
 * URL-plus-pic string fixed at construction, to the ShareCallback's onFailure method.
 */
package com.meizu.weiboshare.network;

import com.meizu.weiboshare.api.ShareCallback;
import com.meizu.weiboshare.multipart.PercentProgressListener;

class UrlFileProgressListener implements PercentProgressListener {
    final BaseApi api;
    final ShareCallback callback;
    final String url;

    UrlFileProgressListener(BaseApi api, ShareCallback callback, String url) {
        this.api = api;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onPercentProgress(int percent) {
        callback.onFailure(percent, this.url);
    }
}
