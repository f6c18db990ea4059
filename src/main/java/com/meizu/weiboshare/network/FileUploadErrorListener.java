/*
 * Error handler for postFile. It converts the Volley error to ApiResult JSON through the owning
 * BaseApi and passes it to the UploadCallback's onError, then prints the stack trace and logs the
 * raw network response.
 */
package com.meizu.weiboshare.network;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.meizu.weiboshare.api.UploadCallback;

class FileUploadErrorListener implements ErrorListener {
    final BaseApi api;
    final UploadCallback listener;

    FileUploadErrorListener(BaseApi api, UploadCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(api.buildErrorJson(error));
        error.printStackTrace();
        Log.i("Volley", "requestPostFileSync " + error.networkResponse);
    }
}
