/*
 * Request callback: JSON on success, integer percent progress, or an error string.
 */
package com.meizu.weiboshare.api;

public interface UploadCallback {

    public void onSuccess(String json);
    
    public void onProgress(int percent);
    
    public void onError(String error);
}
