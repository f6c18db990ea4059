/*
 * Error handler for postFileWithUrl. It sends the ApiResult JSON from BaseApi.buildErrorJson,
 * together with the URL-plus-pic string, to the ShareCallback's onError so the caller knows which
 * upload failed, then prints and logs the error.
 */
package com.meizu.weiboshare.network;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.meizu.weiboshare.api.ShareCallback;

class UrlFileUploadErrorListener implements ErrorListener {
    final BaseApi api;
    final ShareCallback callback;
    final String url;

    UrlFileUploadErrorListener(BaseApi api, ShareCallback callback, String url) {
        this.api = api;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(api.buildErrorJson(error), this.url);
        error.printStackTrace();
        Log.i("Volley", "requestPostFileSync " + error.networkResponse);
    }
}
