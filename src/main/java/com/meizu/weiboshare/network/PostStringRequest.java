/*
 * Volley string request whose form fields come from a caller-supplied map. Volley URL-encodes
 * whatever getParams returns as the POST body, and a null or empty map yields no body at all.
 */
package com.meizu.weiboshare.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class PostStringRequest extends StringRequest {
    final BaseApi api;
    final Map params;

    PostStringRequest(BaseApi api, int Method, String url, Listener listener,
            ErrorListener errorListener, Map params) {
        super(Method, url, listener, errorListener);
        this.api = api;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
      return this.params;
    }
}
