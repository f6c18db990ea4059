/*
 * Sends authenticated POST requests through the shared Volley queue and routes each outcome to a
 * caller callback through small listener objects. postString sends form fields as a string
 * request, while postFile and postFileWithUrl build a multipart request in which "pic" and "file"
 * entries become file parts. Each path adds the stored access token when one is set. Every failure
 * is turned into ApiResult JSON by buildErrorJson. Requests are queued under the tag "Volley".
 */
package com.meizu.weiboshare.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.meizu.weiboshare.api.ShareCallback;
import com.meizu.weiboshare.api.UploadCallback;
import com.meizu.weiboshare.multipart.MultipartJsonRequest;
import com.meizu.weiboshare.volley.RequestHelper;

import java.io.File;
import java.util.Map;

public abstract class BaseApi {

    /**
     * Null or empty means no token is sent; it is read again each time a request is built.
     */
    protected String accessToken;
    protected Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    /**
     * The caller's params map is changed in place: the token is put into it, and PostStringRequest
     * later returns this same map as the form body.
     */
    protected void postString(String url, final UploadCallback listener, Map<String, String> params) {
       StringResponseListener successListener =
         new StringResponseListener(this, listener);
        StringErrorListener errorListener =
        new StringErrorListener(this, listener);

        if(!hasNoAccessToken()) {
          // Skipped when the URL text already contains access_token, so a token already in the
          // query string isn't sent twice.
          if(!url.contains("access_token"))
            params.put("access_token", accessToken);
        }
        PostStringRequest request =
        new PostStringRequest(this, Request.Method.POST, url, successListener, errorListener, params);
        RequestHelper.addRequest(request, "Volley", context);
    }

    protected void postFile(String url, Map<String, String> params,
                            String mimeType, final UploadCallback listener) {
        StringSuccessListener successListener =
        new StringSuccessListener(this, listener);
        FileUploadErrorListener errorListener =
        new FileUploadErrorListener(this, listener);
        ResultProgressListener progressListener =
        new ResultProgressListener(this, listener);

        // Built with a null JSON body; files and text params are attached afterwards and become a
        // multipart entity in VolleyHttpStack.setMultipartBody.
        MultipartJsonRequest request = new MultipartJsonRequest(Request.Method.POST, url, null, successListener, errorListener, progressListener);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Both "pic" and "file" become file parts and store mimeType as the request tag, which
            // the HTTP stack applies to every file part; other keys become text parts only when
            // non-empty.
            if("pic".equals(key)) {
               request.addFile(key, new File(value));
               request.setRequestTag(mimeType);
            } else if("file".equals(key)) {
               request.addFile(key, new File(value));
               request.setRequestTag(mimeType);
            } else if(!TextUtils.isEmpty(value)){
               request.addTextParam(key,  value);
            }
        }


        if(!hasNoAccessToken()) {
            request.addTextParam("access_token", accessToken);
        }

        RequestHelper.addRequest(request, "Volley", context);
    }

    protected void postFileWithUrl(String url, Map<String, String> params,
                            String mimeType, final ShareCallback listener) {
        // For url U and pic path P, strUrl is U followed by P; all three listeners carry it so the
        // ShareCallback can tell which upload a result belongs to.
        String param = params.get("pic");
        param = url + param;
        final String strUrl = param;
        UrlFileUploadSuccessListener successListener =
        new UrlFileUploadSuccessListener(this, listener, strUrl);
        UrlFileUploadErrorListener errorListener =
        new UrlFileUploadErrorListener(this, listener, strUrl);
        UrlFileProgressListener progressListener =
        new UrlFileProgressListener(this, listener, strUrl);

        MultipartJsonRequest request = new MultipartJsonRequest(Request.Method.POST, url, null, successListener, errorListener, progressListener);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if("pic".equals(key)) {
                // Unlike postFile, empty file paths are skipped here, so the request may carry
                // text parts only.
                if(!TextUtils.isEmpty(value)){
                   request.addFile(key, new File(value));
                   request.setRequestTag(mimeType);
                }
            } else if("file".equals(key)) {
                if(!TextUtils.isEmpty(value)){
                   request.addFile(key, new File(value));
                   request.setRequestTag(mimeType);
                }
            } else if(!TextUtils.isEmpty(value)){
               request.addTextParam(key,  value);
            }
        }

        if(!hasNoAccessToken()) {
            request.addTextParam("access_token", accessToken);
        }

        RequestHelper.addRequest(request, "Volley", context);
    }

    private boolean hasNoAccessToken() {
        return TextUtils.isEmpty(accessToken);
    }

    // Converts a Volley error into the JSON form of an ApiResult
    String buildErrorJson(VolleyError error) {
        // errorCode stays 0 when no HTTP response arrived, as on a timeout or a missing
        // connection.
        ApiResult result = new ApiResult();
        if(error.networkResponse != null) {
            result.setErrorCode(error.networkResponse.statusCode);
        }

        // NoConnectionError extends NetworkError in Volley, so it is excluded here to reach its
        // own branch below; the first matching branch wins.
        if(error instanceof NetworkError && !(error instanceof NoConnectionError)){
            Log.i("Volley", "NetworkError");
            result.setErrorMsg("网络错误");
        } else if(error instanceof ServerError){
            Log.i("Volley", "ServerError");
            result.setErrorMsg("服务器内部错误");
        } else if(error instanceof AuthFailureError){
            Log.i("Volley", "AuthFailureError");
            result.setErrorMsg("鉴权错误,没有登录新浪微博");
        } else if(error instanceof ParseError){
            // A parse failure, or any error type not listed here, leaves errorMsg null.
            Log.i("Volley", "ParseError");
        } else if(error instanceof NoConnectionError){
            Log.i("Volley", "NoConnectionError");
            result.setErrorMsg("无网络链接");
        }else if(error instanceof TimeoutError){
            Log.i("Volley", "TimeoutError");
            result.setErrorMsg("网络链接超时");
        }

        // Gson drops null fields by default, so a timeout serializes as an object with errorCode 0
        // and its message, with response left out.
        Gson gson = new Gson();
        String errorJson = gson.toJson(result);
        return errorJson;
    }

    public void setAccessToken(String token) {
       this.accessToken = token;
    }
}
