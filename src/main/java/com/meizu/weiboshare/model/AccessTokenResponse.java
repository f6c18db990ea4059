/*
 * Gson model for the token reply. It maps access_token and expires_in, and keeps expires_in in
 * seconds.
 */
package com.meizu.weiboshare.model;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
