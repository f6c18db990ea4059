package com.meizu.weiboshare.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.meizu.weiboshare.network.ssl.VolleyHttpStack;

/**
 * Holds one process-wide RequestQueue for all callers. It is built lazily from the first Context
 * passed in, and later contexts are ignored.
 */
public class RequestHelper {

	public static RequestQueue requestQueue;
	public static String requestTag = "volley_request_tag";

	/**
	 * Adds the request to the shared RequestQueue, creating the queue on first
	 * use. The request is tagged when a tag is given.
	 */
	public static void addRequest(Request<?> request, Object tag,
			Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context, new VolleyHttpStack());
		}
		if (tag != null) {
			request.setTag(tag);
		}
		requestQueue.add(request);
	}

}
