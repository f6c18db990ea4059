/*
 * Sends POST requests with multipart, URL-encoded form or JSON bodies through HttpConnectorFactory
 * and returns the response body as a String. Each post method builds a PostRequest and reads the
 * status code. It then reads the error stream if the server sent one and the normal input stream
 * otherwise, and calls factory.a() in finally. An IOException or the gslb exception is printed and
 * leaves the result as the empty string, so the same empty string comes back for a failed request
 * and for an empty reply. Loading the class installs process-wide HTTPS defaults.
 */
package com.meizu.statsapp.util;

import android.util.Pair;

import com.meizu.statsapp.net.HttpConnectorFactory;
import com.meizu.statsapp.net.HttpResponse2;
import com.meizu.statsapp.net.PostRequest;
import com.meizu.statsapp.net.multipart.MultipartBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class HttpUtils {
    private static final String TAG = HttpUtils.class.getSimpleName();
    private static SystemTrustManager trustManager = new SystemTrustManager();
    /**
     * Created before the static block runs, so it captures the previous default verifier and
     * delegates to it after the static block installs this instance as the default.
     */
    private static SystemHostnameVerifier hostnameVerifier = new SystemHostnameVerifier();

    /**
     * The same fixed boundary is passed to MultipartBody.write and named in the Content-Type
     * header; the two must match for the server to split the parts.
     */
    private static String boundary = "******";

    static {
        // Replaces the default SSL socket factory for every HttpsURLConnection created afterwards
        // in the process with one whose TLS context checks servers through SystemTrustManager. It
        // also sets SystemHostnameVerifier as the default verifier. If the TLS context cannot be
        // built, the socket factory stays unchanged but the verifier is still set.
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        if (sc != null) HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
    }

    /**
     * All parts are serialized into memory first, so the whole body, including any file data, is
     * held as one byte array before the request starts.
     */
    public static String postMultipart(String url, MultipartBody[] parts) {
        InputStream in = null;
        InputStream err = null;
        HttpConnectorFactory factory = new HttpConnectorFactory();
        String ret = "";
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            MultipartBody.write(outputStream, parts, boundary.getBytes());
            List<Pair<String, String>> headers = new ArrayList<Pair<String, String>>();
            headers.add(new Pair<String, String>("Content-Type", "multipart/form-data;boundary=" + boundary));
            // The parts are sent as written, so binary file data reaches the server unchanged.
            HttpResponse2 response = factory.b(new PostRequest(url, null, headers, outputStream.toByteArray()));
            HttpURLConnection conn = response.getConnection();
            // The status code is read before getErrorStream, which returns null when the request
            // succeeded or the server sent no error body.
            com.meizu.gslb.f.a.d("response code:" + conn.getResponseCode());
            err = conn.getErrorStream();
            // the input stream is only readable when the server sent no error body
            in = err == null ? conn.getInputStream() : null;
            if (err != null) {
                ret = readStream(err);
                err.close();
            } else if (in != null) {
                ret = readStream(in);
                in.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.meizu.gslb.c.b e) {
            e.printStackTrace();
        } finally {
            // Runs whether the request succeeded or not, and also before any exception other than
            // the two caught ones propagates.
            factory.a();
        }

        return ret;
    }

    /**
     * The map is sent as name=value pairs joined by &, each side URL-encoded as UTF-8; for example
     * a map with key a and value "x y" becomes a=x+y. A null map throws NullPointerException out
     * of this method after the finally block runs.
     */
    public static String postForm(String url, Map<String, String> params) {
        InputStream in = null;
        InputStream err = null;
        HttpConnectorFactory factory = new HttpConnectorFactory();
        String ret = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(buildQuery(params, "UTF-8"));

            HttpResponse2 response = factory.b(new PostRequest(url, null, sb.toString()));
            HttpURLConnection conn = response.getConnection();
            com.meizu.gslb.f.a.d("response code:" + conn.getResponseCode());
            err = conn.getErrorStream();
            // the input stream is only readable when the server sent no error body
            in = err == null ? conn.getInputStream() : null;
            if (err != null) {
                ret = readStream(err);
                err.close();
            } else if (in != null) {
                ret = readStream(in);
                in.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.meizu.gslb.c.b e) {
            e.printStackTrace();
        } finally {
            factory.a();
        }

        return ret;
    }

    /**
     * Sends jsonObject.toString() as the body, encoded as UTF-8 by PostRequest. A null jsonObject
     * throws NullPointerException out of this method after the finally block runs.
     */
    public static String postJson(String url, JSONObject jsonObject) {
        InputStream in = null;
        InputStream err = null;
        HttpConnectorFactory factory = new HttpConnectorFactory();
        String ret = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(jsonObject.toString());

            HttpResponse2 response = factory.b(new PostRequest(url, null, sb.toString()));
            HttpURLConnection conn = response.getConnection();
            com.meizu.gslb.f.a.d("response code:" + conn.getResponseCode());
            err = conn.getErrorStream();
            // the input stream is only readable when the server sent no error body
            in = err == null ? conn.getInputStream() : null;
            if (err != null) {
                ret = readStream(err);
                err.close();
            } else if (in != null) {
                ret = readStream(in);
                in.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.meizu.gslb.c.b e) {
            e.printStackTrace();
        } finally {
            factory.a();
        }

        return ret;
    }

    /**
     * Copies the stream into memory one byte at a time until read returns -1, then decodes all
     * bytes with the platform default charset. The stream is left open; the callers close it.
     */
    public static String readStream(InputStream in) throws IOException {
        int data;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        while ((data = in.read()) != -1) os.write(data);
        return os.toString();
    }

    /**
     * Entries follow the map's iteration order. A null value becomes an empty value, so key k with
     * null gives "k=", and & is added before every entry except the first.
     */
    private static String buildQuery(Map<String, String> params, String charSet) {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> set = params.entrySet();
        Iterator<Map.Entry<String, String>> iter = set.iterator();
        while(iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String name = entry.getKey();
            String val = entry.getValue();
            name = urlEncode(name, charSet);
            if (val != null) {
                val = urlEncode(val, charSet);
            } else {
                val = "";
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(name).append("=").append(val);
        }
        return sb.toString();
    }

    private static String urlEncode(String src, String charSet) {
        try {
            // A null charset falls back to ISO-8859-1. An unknown charset name becomes an
            // unchecked IllegalArgumentException, which the post methods' IOException handlers do
            // not catch.
            return URLEncoder.encode(src, charSet != null ? charSet : "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
