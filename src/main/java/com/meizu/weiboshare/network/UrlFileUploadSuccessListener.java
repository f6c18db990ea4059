/*
 * Success handler for postFileWithUrl. It converts the parsed JSON response back to text and
 * passes it with the URL-plus-pic string to onSuccess, letting the caller match the result to its
 * upload.
 */
package com.meizu.weiboshare.network;

import com.android.volley.Response.Listener;

import org.json.JSONObject;
import com.meizu.weiboshare.api.ShareCallback;

class UrlFileUploadSuccessListener implements Listener<JSONObject> {
   final BaseApi api;
   final ShareCallback callback;
   final String url;
   
   UrlFileUploadSuccessListener(BaseApi api, ShareCallback callback, String url) {
       this.api = api;
       this.callback = callback;
       this.url = url;
   }

   @Override
   public void onResponse(JSONObject response) {
       callback.onSuccess(response.toString(), this.url);
   }
}
