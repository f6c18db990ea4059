/*
 * Relays the result of posting a status by picture ids to the caller's share listener. Success and
 * error strings pass through unchanged.
 */
package com.meizu.weiboshare;

import com.meizu.weiboshare.api.UploadCallback;

class ForwardListener implements UploadCallback {
    final WeiboSender sender;
    final ShareListener listener;

    ForwardListener(WeiboSender sender, ShareListener listener) {
        this.sender = sender;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        listener.onSuccess(result);
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }

    /**
     * Progress is dropped here because UploadProgressCallback already sends 100 just before it
     * starts the post.
     */
    @Override
    public void onProgress(int percent) {
    }
}
