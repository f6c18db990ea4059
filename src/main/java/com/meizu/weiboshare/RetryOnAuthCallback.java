/*
 * Wraps the result of a single share. Success and progress pass straight to the request's
 * listener. An error body is parsed as ApiResult JSON and its message is forwarded. When that
 * message is the not-signed-in text, the request is put back in the sender's queue and the login
 * page opens, so the request is resent after sign-in.
 */
package com.meizu.weiboshare;

import android.content.Intent;

import com.google.gson.Gson;
import com.meizu.weiboshare.activity.LoginActivity;
import com.meizu.weiboshare.api.UploadCallback;
import com.meizu.weiboshare.network.ApiResult;

class RetryOnAuthCallback implements UploadCallback {
    final WeiboSender sender;
    final ShareRequest request;

    RetryOnAuthCallback(WeiboSender sender,ShareRequest request) {
        this.sender = sender;
        this.request = request;
    }

    @Override
    public void onSuccess(String result) {
        request.getCallback().onSuccess(result);
    }

    @Override
    public void onError(String error) {
        Gson gson = new Gson();
        ApiResult apiResult = gson.fromJson(error, ApiResult.class);

        //check if accessToken expired
        request.getCallback().onError(apiResult.getErrorMsg());
        if ("鉴权错误,没有登录新浪微博".equals(apiResult.getErrorMsg())) {//accessToken失效了，要重新登录
            sender.pending.add(request);
            Intent i = new Intent(request.getContext(), LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            request.getContext().startActivity(i);
        }
    }

    @Override
    public void onProgress(int percent) {
        request.getCallback().onProgress(percent);
    }
}
