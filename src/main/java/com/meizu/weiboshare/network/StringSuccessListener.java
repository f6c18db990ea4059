/*
 * Success handler for postFile. It turns the parsed JSON response back into text with
 * JSONObject.toString and passes it to onSuccess; no completion percentage is sent from here.
 */
package com.meizu.weiboshare.network;

import com.android.volley.Response.Listener;

import org.json.JSONObject;
import com.meizu.weiboshare.api.UploadCallback;

class StringSuccessListener implements Listener<JSONObject> {
   final BaseApi api;
   final UploadCallback listener;
   
   StringSuccessListener(BaseApi api, UploadCallback listener) {
       this.api = api;
       this.listener = listener;
   }

   @Override
   public void onResponse(JSONObject response) {
       listener.onSuccess(response.toString());
   }
}
