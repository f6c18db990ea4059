/*
 * Keeps every link inside the login WebView by loading it there and reporting it as handled, so
 * the redirect stays where LoginChromeClient can see it.
 */
package com.meizu.weiboshare.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoginWebViewClient extends WebViewClient {
    final LoginActivity activity;

    LoginWebViewClient(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
