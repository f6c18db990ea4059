/*
 * Success handler for postString. It passes the response text to onSuccess and then reports 100
 * percent, since a plain string request produces no intermediate byte progress.
 */
package com.meizu.weiboshare.network;

import com.android.volley.Response.Listener;
import com.meizu.weiboshare.api.UploadCallback;

class StringResponseListener implements Listener<Object> {
    final BaseApi api;
    final UploadCallback listener;

    StringResponseListener(BaseApi api, UploadCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        listener.onSuccess(response.toString());

        listener.onProgress(100);
    }
}
