/*
 * Three-way result callback: an id plus JSON, an HTTP code plus message, or an error pair.
 */
package com.meizu.weiboshare.api;

public interface ShareCallback {

	public void onSuccess(String pic_id, String json);

	public void onFailure(int httpCode, String errorMsg);

	public void onError(String errno, String error);

}
