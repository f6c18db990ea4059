/*
 * Receives combined progress for a multi-picture upload and turns it into share events. While
 * uploads run, it forwards the combined percent. Once all are done, it either posts the status
 * with the collected picture ids or reports a failure. Text, title and link are kept here because
 * the status can only be posted after the last upload reports.
 */
package com.meizu.weiboshare;

import android.util.Log;

import com.google.gson.Gson;
import com.meizu.weiboshare.api.UploadListener;
import com.meizu.weiboshare.network.ApiResult;

class UploadProgressCallback implements UploadListener {
    final WeiboSender sender;
    final ShareListener listener;
    final String text;
    final String title;
    final String link;

    UploadProgressCallback(WeiboSender sender, ShareListener listener, String text, String title, String link) {
        this.sender = sender;
        this.listener = listener;
        this.text = text;
        this.title = title;
        this.link = link;
    }

    @Override
    public void onProgress(int uploadSuccessNum, int uploadFailNum, int uploadTotalNum, int totalPercent, String ids, boolean isUploadDone) {
        Log.i("WeiboCreator", "uploadSuccessNum " + uploadSuccessNum + " uploadFailNum" + uploadFailNum + " uploadToalNum" + uploadTotalNum + " totalPercent " + totalPercent + " pics " + ids + " isuploaddone " + isUploadDone);
        if (!isUploadDone) {
            listener.onProgress(totalPercent);
        } else {
            //所有图片上传完成
            if (ids != null) {
                listener.onProgress(100);
                //用上传成功的图片发送微博
                sender.postStatus(text,
                        title,
                        link,
                        ids,
                        listener);
            } else {
                //如果一张图片都没有上传成功
                ApiResult result = new ApiResult();
                result.setErrorCode(100005);
                result.setErrorMsg("没有一张图片上传成功，发送微博失败");
                listener.onError(new Gson().toJson(result));
            }
        }
    }

}
