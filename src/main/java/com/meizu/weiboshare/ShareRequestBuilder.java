/*
 * Gathers a share's fields through chained setters. send() fills in a default listener if needed,
 * turns the fields into a ShareRequest and dispatches it.
 */
package com.meizu.weiboshare;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * request new share
 */
public class ShareRequestBuilder {

    /**
     * The fields are package-private so that ShareRequest's constructor can read them directly.
     * Fields with no setter here stay null unless code in this package assigns them.
     */
    String text;
    Uri picUri;
    ShareListener callback;
    Context context;
    List<String> picUrls;
    List<Uri> picUris;
    String picPath;
    String link, title;

    public ShareRequestBuilder setText(String text) {
        this.text = text;
        return this;
    }


    public ShareRequestBuilder setPicUri(Uri picUri) {
        this.picUri = picUri;
        return this;
    }

    public ShareRequestBuilder setPicUris(List<Uri> picUris) {
        this.picUris = picUris;
        return this;
    }

    public ShareRequestBuilder setCallback(ShareListener callback) {
        this.callback = callback;
        return this;
    }


    public ShareRequestBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }

        // Keeps only the application context, so a queued request never holds an activity. This is
        // also why WeiboSender adds the new-task flag when it opens the login page.
        this.context = context.getApplicationContext();
    }


    /**
     * 没有设置回调时使用只打印日志的回调
     */
    public void send() {
        if (callback == null) {
            callback = new LoggingShareListener(this);
        }

        ShareRequest request = new ShareRequest(this);
        request.send();
    }
}
