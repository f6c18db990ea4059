/*
 * Hosts the sign-in web page and completes the OAuth code flow. It loads the authorize URL in a
 * WebView built in code. LoginChromeClient spots the redirect and pulls out the code, and
 * requestAccessToken trades that code for a token through OAuthApi. TokenCallback then stores the
 * token, releases or fails the queued shares and closes the page.
 */
package com.meizu.weiboshare.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.meizu.weiboshare.api.OAuthApi;
import com.meizu.weiboshare.config.AccessTokenPrefs;
import com.meizu.weiboshare.config.AppConfig;
import com.meizu.weiboshare.model.AccessTokenResponse;

/**
 * Oauth2Authorize页面，授权页面使用WebView实现
 * <p/>
 * 获取access token的流程步骤： 1) 获取Authorization Code 授权码 2) 使用Authorization Code获取Access
 * Token
 */
public class LoginActivity extends AppCompatActivity {

    //用户判断授权是否成功
    WebView webView;
    /**
     * LoginChromeClient matches page URLs against this as a prefix, and the token request sends
     * the same value.
     */
    String redirectUri = AppConfig.apiBaseUrl + "oauth2/default.html";

    private OAuthApi oauthClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        layout.setFitsSystemWindows(true);
        webView = new WebView(this);
        layout.addView(webView);
        setContentView(layout);
        // Created before the page loads, since a redirect can call requestAccessToken as soon as
        // loading finishes.
        oauthClient = new OAuthApi(this);

        setupWebView();
        showLoginPage();
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new LoginWebViewClient(this));
        webView.setWebChromeClient(new LoginChromeClient(this));
    }


    private void showLoginPage() {
        webView.setVisibility(View.VISIBLE);
        loadAuthPage(webView);
    }

    public void loadAuthPage(WebView webView) {
        // AppConfig.appKey is read at load time, so setAppCredentials must have run before a share
        // first opens this page.
        String url = String.format(AppConfig.apiBaseUrl + "oauth2/authorize?client_id=%s&scope=friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog&redirect_uri=%s&display=mobile&forcelogin=true",
                AppConfig.appKey, redirectUri);
        webView.loadUrl(url);
        Log.i("LoginActivity", "login url " + url);
    }


    void requestAccessToken(String code) {
        oauthClient.requestAccessToken(code, redirectUri, new TokenCallback(this));
    }

    /**
     * Stores the lifetime in seconds and the sign-in time in milliseconds, the units
     * isLoginExpired compares. The time is taken when the reply arrives.
     */
    void saveAccessToken(AccessTokenResponse token) {
        AccessTokenPrefs.saveAccessToken(this, token.getAccessToken());
        AccessTokenPrefs.saveLong(this, "expires", token.getExpiresIn());
        AccessTokenPrefs.saveLong(this, " authorized_time", System.currentTimeMillis());
    }
}
