/*
 * Handles the reply to the token exchange. On success it parses the JSON, stores the token,
 * resends queued shares and closes the login page. On error it parses the ApiResult message, fails
 * every queued share with it and closes the page.
 */
package com.meizu.weiboshare.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.meizu.weiboshare.WeiboSender;
import com.meizu.weiboshare.api.UploadCallback;
import com.meizu.weiboshare.model.AccessTokenResponse;
import com.meizu.weiboshare.network.ApiResult;

class TokenCallback implements UploadCallback {
    final LoginActivity activity;

    TokenCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Log.i("LoginActivity", "request accessToken success");
        AccessTokenResponse token = new Gson().fromJson(result, AccessTokenResponse.class);
        // Saved before sendPending, which reads the token and its lifetime from preferences.
        activity.saveAccessToken(token);
        WeiboSender.getInstance(activity).sendPending();
        activity.finish();
    }

    @Override
    public void onError(String error) {
        Log.i("LoginActivity", "request accessToken error " + error);
        WeiboSender.getInstance(activity).failPending(new Gson().fromJson(error, ApiResult.class).getErrorMsg());
        activity.finish();
    }

    @Override
    public void onProgress(int percent) {
    }
}
