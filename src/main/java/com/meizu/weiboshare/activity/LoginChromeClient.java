/*
 * Watches WebView load progress to spot the OAuth redirect. When a page under the redirect URI
 * finishes loading, it reads the code query parameter and asks the activity to exchange it for a
 * token. Any page under the redirect URI is hidden while this happens.
 */
package com.meizu.weiboshare.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meizu.weiboshare.params.QueryParser;

class LoginChromeClient extends WebChromeClient {
    final LoginActivity activity;

    LoginChromeClient(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only a full load (exactly 100) is checked, so the code is read once the redirect URL has
        // settled.
        if (newProgress >= 100) {
            if (newProgress == 100) {
                if (activity.webView.getUrl() != null && activity.webView.getUrl()
                        .startsWith(activity.redirectUri)) {//授权成功后回调到redirectUri获取redirectUri里面的code参数
                    String code = QueryParser.parse(activity.webView.getUrl()).get("code");
                    if (!TextUtils.isEmpty(code)) {
                        Log.i("LoginActivity", "授权成功");
                        activity.requestAccessToken(code);
                    } else {
                        Log.w("LoginActivity", "授权未获得code");
                    }
                }
            }
        }

        // Runs on every progress step, so the redirect page is hidden as soon as its URL is known.
        if (activity.webView.getUrl() != null && activity.webView.getUrl().startsWith(activity.redirectUri)) {
            activity.webView.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }
}
