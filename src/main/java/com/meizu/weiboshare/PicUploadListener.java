/*
 * Turns each single-picture upload result into a tracker update keyed by the file path, so the
 * tracker can merge many parallel uploads into one overall result.
 */
package com.meizu.weiboshare;

import com.meizu.weiboshare.api.ShareCallback;
import com.meizu.weiboshare.api.UploadProgressTracker;

class PicUploadListener implements ShareCallback {
    final WeiboSender sender;
    final UploadProgressTracker picUploader;

    PicUploadListener(WeiboSender sender, UploadProgressTracker picUploader) {
        this.sender = sender;
        this.picUploader = picUploader;
    }

    @Override
    public void onSuccess(String picId, String path) {
        // The second argument is 0 on success, 1 with an error message and 2 with a failure code.
        // The third is a percent here, 0 on error and the code on failure.
        picUploader.onUpdate(path, 0, 100, picId);//100 pic upload percent
    }

    @Override
    public void onError(String errorMsg, String path) {
        picUploader.onUpdate(path, 1, 0, errorMsg);
    }

    @Override
    public void onFailure(int errorCode, String path) {
        picUploader.onUpdate(path, 2, errorCode, null);
    }
}
