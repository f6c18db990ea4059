/*
 * Volley request that carries multipart parts and parses the reply as a JSON object. Files and
 * text fields are added by key, while bitmaps and headers go in through the maps their getters
 * return. The class holds these parts, but its own code writes no request body from them. A
 * percent passed to notifyProgress reaches the optional listener. The response bytes are decoded
 * and parsed into a JSONObject, and any decoding or parse failure becomes a Volley ParseError.
 */
package com.meizu.weiboshare.multipart;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public  class MultipartJsonRequest extends JsonRequest<JSONObject> {
    private Map<String, File> files = new HashMap<String, File>();
    private Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
    private Map<String, String> textParams = new HashMap<String, String>();
    private Map<String, String> headers = new HashMap<String, String>();
    private String requestTag;
    private PercentProgressListener progressListener;


    public MultipartJsonRequest(int method, String url, JSONObject jsonReqeust,
                                Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        // A null JSON object passes no JSON body string to the parent; otherwise its toString form
        // is used.
        super(method, url, jsonReqeust == null ? null : jsonReqeust.toString(), listener,
                errorListener);

    }

    public MultipartJsonRequest(int method, String url, JSONObject jsonReqeust,
                                Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener, PercentProgressListener progressLisenter) {
        this(method, url, jsonReqeust, listener, errorListener);
        this.progressListener = progressLisenter;
    }

    public void addFile(String key, File file) {
        // Each map holds one entry per key, so adding the same key again replaces the earlier
        // file.
        files.put(key, file);
    }

    public void addTextParam(String key, String value) {
        textParams.put(key, value);
    }

    public void notifyProgress(int percent) {
        if (progressListener != null) {
            progressListener.onPercentProgress(percent);
        }
    }

    public void setRequestTag(String tag) {
        requestTag = tag;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    public Map<String, Bitmap> getBitmaps() {
        return bitmaps;
    }

    public Map<String, String> getTextParams() {
        return textParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the live map, which stays empty until a caller adds entries, so headers are set
        // by changing the returned map.
        return headers;
    }


    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> response2 = null;
        try {
            // Decodes with the charset HttpHeaderParser reads from the response headers, then
            // builds the cache entry from the response's cache headers.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            response2 = Response.success(new JSONObject(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            response2 = Response.error(new ParseError(e));
        } catch (JSONException je) {
            response2 = Response.error(new ParseError(je));
        }

        return response2;
    }
}
