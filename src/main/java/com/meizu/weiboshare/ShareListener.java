/*
 * Callback for the outcome of a share: success text, percent progress or error text.
 */
package com.meizu.weiboshare;

public interface ShareListener {
    void onSuccess(String message);

    void onProgress(int progress);

    void onError(String errorMessage);
}
