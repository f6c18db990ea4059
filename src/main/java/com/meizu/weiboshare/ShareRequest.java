/*
 * Holds one share taken from a builder: the text, an optional title and link, and pictures given
 * as a path, a Uri, a Uri list or a URL list, plus the listener for results. send() passes it to
 * the process-wide WeiboSender, which picks how to post it from the picture fields that are set.
 */
package com.meizu.weiboshare;

import android.content.Context;
import android.net.Uri;

import com.meizu.weiboshare.config.AppConfig;

import java.util.List;

public class ShareRequest {

    private String text;
    private Context context;
    private List<String> picUrls;
    private String picPath;
    private Uri picUri;
    private List<Uri> picUris;
    private String title, link;

    private ShareListener callback;

    /**
     * The list fields hold the builder's list references and are not copied, so later changes to
     * the caller's list show up here.
     */
    public ShareRequest(ShareRequestBuilder builder) {
        this.text = builder.text;
        this.context = builder.context;
        this.picUrls = builder.picUrls;
        this.picPath = builder.picPath;
        this.picUri = builder.picUri;
        this.picUris = builder.picUris;
        this.title = builder.title;
        this.link = builder.link;
        this.callback = builder.callback;
    }


    /**
     * 未登录时请求会被保留，并打开登录页面
     */
    public void send() {
        // The sender is a singleton, so the context it got when first built serves all later
        // requests.
        WeiboSender.getInstance(context).send(this);
    }


    /**
     * Sets static values that the login page reads when it builds its URL. Call this before the
     * first share that may open sign-in.
     */
    public static void setAppCredentials(String appKey, String appSecret) {
        AppConfig.appKey = appKey;
        AppConfig.appSecret = appSecret;
    }

    public static ShareRequestBuilder builder(Context context) {
        return new ShareRequestBuilder(context);
    }

    public Context getContext() {
        return this.context;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getLink() {
        return this.link;
    }

    public List<Uri> getPicUris() {
        return this.picUris;
    }

    public List<String> getPicUrls() {
        return this.picUrls;
    }

    public Uri getPicUri() {
        return this.picUri;
    }

    public String getPicPath() {
        return picPath;
    }

    public ShareListener getCallback() {
        return this.callback;
    }
}
