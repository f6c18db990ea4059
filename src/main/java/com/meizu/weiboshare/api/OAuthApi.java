/*
 * Builds the OAuth2 authorization-code exchange: it sends the code, the app key, the app secret
 * and the redirect URI to the access token endpoint under the configured API base. The response
 * goes to the given callback through the inherited postString.
 */
package com.meizu.weiboshare.api;

import android.content.Context;

import com.meizu.weiboshare.config.AppConfig;
import com.meizu.weiboshare.network.BaseApi;

import java.util.HashMap;

public class OAuthApi extends BaseApi {

    public OAuthApi(Context context) {
        super(context);
    }

    /**
     * Exchanges the authorization code for an AccessToken
     */
    public void requestAccessToken(String authCode, String redirectUrl, UploadCallback callback) {
        String access_token_url = AppConfig.apiBaseUrl + "2/oauth2/access_token";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", authCode);
        params.put("grant_type", "authorization_code");
        params.put("client_id", AppConfig.appKey);
        params.put("client_secret", AppConfig.appSecret);
        params.put("redirect_uri", redirectUrl);
        postString(access_token_url, callback, params);
    }

}
