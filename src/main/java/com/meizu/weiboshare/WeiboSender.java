/*
 * Routes each share request. Without a valid sign-in, the request waits in an in-memory queue and
 * the login page opens. Otherwise it posts text only or one picture directly, or it uploads
 * several pictures first and then posts them by their ids. sendPending drains the queue after a
 * token arrives, and failPending empties it with an error when sign-in fails. The token and its
 * lifetime live in AccessTokenPrefs and are read fresh on every send.
 */
package com.meizu.weiboshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.weiboshare.activity.LoginActivity;
import com.meizu.weiboshare.api.ShareCallback;
import com.meizu.weiboshare.api.StatusApi;
import com.meizu.weiboshare.api.UploadProgressTracker;
import com.meizu.weiboshare.config.AccessTokenPrefs;
import com.meizu.weiboshare.config.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 在用户登录成功后发送微博，保留用户的发微博请求到内存
 * 而不是退出应用后仍然发送微博
 */
public class WeiboSender {
    /**
     * Lazy singleton built with double-checked locking. It is volatile so that other threads see a
     * fully built instance.
     */
    static volatile WeiboSender instance;

    private Context context;
    private StatusApi client;

    /**
     * Requests waiting for sign-in. RetryOnAuthCallback also adds to it when the server rejects
     * the token. The queue has no bound, so add does not block.
     */
    LinkedBlockingQueue<ShareRequest> pending;

    public WeiboSender(Context context) {
        this.context = context;
        this.client = new StatusApi(context.getApplicationContext());
        this.pending = new LinkedBlockingQueue<>();
    }

    public static WeiboSender getInstance(Context context) {
        Log.i("WeiboCreator", "WeiboCreatro singleInstance " + instance);
        if (instance == null) {
            synchronized (WeiboSender.class) {
                if (instance == null) {
                    // Built from the application context, so the singleton never holds an
                    // activity.
                    instance = new WeiboSender(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Resends queued requests while a token is present and not expired. The token is read once
     * before the loop, but expiry is checked again on each pass. Each request taken goes back
     * through send, which queues it again if sign-in has lapsed.
     */
    public void sendPending() {
        Log.i("WeiboCreator", "sendWeobfromQueue size" + pending.size());
        String accessToken = AccessTokenPrefs.getAccessToken(context);
        while (!pending.isEmpty() && !TextUtils.isEmpty(accessToken) && !isLoginExpired()) {
            try {
                ShareRequest request = pending.take();
                send(request);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /** Sign-in failed: each queued share hears the error and leaves the queue. */
    public void failPending(String errorMessage) {
        ShareRequest request;
        // poll returns null on an empty queue and ends the loop, where take would wait.
        while ((request = pending.poll()) != null) {
            request.getCallback().onError(errorMessage);
        }
    }

    public void send(ShareRequest request) {
        String accessToken = AccessTokenPrefs.getAccessToken(context);

        // A missing token and an expired one both lead to login. The request is queued before the
        // activity starts, so TokenCallback finds it there.
        if (TextUtils.isEmpty(accessToken)||isLoginExpired()) {
            pending.add(request);
            Log.i("WeiboCreator", "no login add queue "+pending.size());
            Intent i = new Intent(request.getContext(), LoginActivity.class);
            // The request's context is the application context, which needs NEW_TASK to start an
            // activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            request.getContext().startActivity(i);
            Log.i("WeiboCreator", "you have to login first");
            return;
        }

        client.setAccessToken(accessToken);
        // With neither list set, the single-picture or text-only path is taken. A URL list wins
        // over a Uri list when both are set, for example picUrls ["a.jpg"] plus two Uris posts
        // only a.jpg.
        if (request.getPicUrls() == null && request.getPicUris() == null) {
            sendOne(request);
        } else {
            List<String> picUrls = request.getPicUrls();
            if (request.getPicUrls() == null) {
                List<Uri> uris = request.getPicUris();
                picUrls = new ArrayList<>();
                String path = null;
                // Each Uri becomes a file path in the same order. A path that FileUtils cannot
                // resolve is added just as it is returned.
                for (int i = 0; i < uris.size(); i++) {
                    Log.i("WeiboCreator", "picUri: " + uris.get(i).getPath());
                    path = FileUtils.getPath(context, uris.get(i));
                    picUrls.add(path);
                }
            }
            Log.i("WeiboCreator", "send muiti picurls " + (picUrls != null ? picUrls.size() : 0) + picUrls);
            sendMultiPic(request.getText(), request.getTitle(), request.getLink(), picUrls, request.getCallback());
        }
    }


    private void sendOne(ShareRequest request) {
        String picPath = null;
        // An empty picPath falls back to the Uri. When both are unset, picPath stays null and a
        // text-only status is sent.
        if (request.getPicPath() != null || request.getPicUri() != null) {
            picPath = request.getPicPath();
            if (TextUtils.isEmpty(picPath)) {
                picPath = FileUtils.getPath(context, request.getPicUri());
            }
        }
        Log.i("WeiboCreator", "send one pic path " + picPath);

        RetryOnAuthCallback uploadCallback = new RetryOnAuthCallback(this,request);
        if (TextUtils.isEmpty(picPath)) {
            client.updateStatus(request.getText(), request.getTitle(), request.getLink(), uploadCallback);
        } else {
            client.uploadStatusWithPic(request.getText(), picPath, request.getTitle(), request.getLink(), uploadCallback);
        }
    }


    /**
     * Starts one upload per path, all reporting to one tracker that owns the list. The tracker
     * tells UploadProgressCallback once every upload has reported. Its listener is attached before
     * the first upload starts, since results can arrive from then on.
     */
    private void sendMultiPic(final String text, final String title, final String link, List<String> picUrls, final ShareListener callback) {
        //上传图片，获取图片地址，返回结果后再发送微博
        final UploadProgressTracker picUploader = new UploadProgressTracker(picUrls);
        picUploader.setListener(new UploadProgressCallback(this, callback, text, title, link));
        final PicUploadListener listener = new PicUploadListener(this, picUploader);
        for (int i = 0; i < picUrls.size(); i++) {
            uploadPic(picUrls.get(i), listener);
        }
    }


    private void uploadPic(String picPath, ShareCallback callback) {
        client.uploadPic(picPath, callback);
    }

    /**
     * Called by UploadProgressCallback when all uploads are finished. picId is the combined ids
     * string from the tracker.
     */
    void postStatus(String text, String title, String link,
                               String picId, ShareListener listener) {
        client.uploadStatusByPicId(text, picId, title, link, new ForwardListener(this, listener));
    }
    /**
     * The lifetime is in seconds and defaults to 604800 (seven days) when none is saved. Example:
     * with sign-in at time T and a lifetime of 3600, a call at T + 3,600,001 ms is expired. With
     * no sign-in time saved, the time defaults to 0, so the elapsed time is the whole clock value
     * and the login counts as expired.
     */
    private boolean isLoginExpired() {
        long expires = AccessTokenPrefs.getLong(context, "expires", 7 * 24 * 60 * 60);
        long authorizedTime = AccessTokenPrefs.getLong(context, " authorized_time", 0);
        return (System.currentTimeMillis() - authorizedTime) > expires * 1000;
    }
}
