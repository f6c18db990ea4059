/*
 * Error handler for postString. It logs the raw network response first, then hands the callback
 * the ApiResult JSON from BaseApi.buildErrorJson, whose errorCode is 0 when no HTTP response
 * arrived.
 */
package com.meizu.weiboshare.network;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.meizu.weiboshare.api.UploadCallback;

class StringErrorListener implements ErrorListener {
    final BaseApi api;
    final UploadCallback listener;

    StringErrorListener(BaseApi api, UploadCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("Volley", "requestPostStringSync " + error.networkResponse);
        listener.onError(api.buildErrorJson(error));
    }
}
