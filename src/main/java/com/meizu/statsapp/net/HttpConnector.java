/*
 * Opens a connection to the URL from request.f(), applies any TLS socket factory and hostname
 * verifier the request supplies, copies both header lists onto it, writes the body as a POST and
 * wraps the live connection in an HttpResponse2. The connection is kept in a field so that the
 * no-argument a() can disconnect it after the caller has read the response. A second call to
 * a(PostRequest) overwrites the field, so a() then disconnects only the latest connection.
 */
package com.meizu.statsapp.net;

import android.util.Pair;

import com.meizu.gslb.c.g;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpConnector implements g<HttpResponse2, PostRequest> {
    private HttpURLConnection connection;

    @Override
    public HttpResponse2 a(PostRequest request) throws IOException {
        URL url = new URL(request.f());
        connection = (HttpURLConnection) url.openConnection();

        SSLSocketFactory sslSocketFactory = request.getSocketFactory();
        HostnameVerifier hostnameVerifier = request.getHostnameVerifier();

        // ssl supported
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection sslConn = (HttpsURLConnection)connection;
            if (sslSocketFactory != null) {
                sslConn.setSSLSocketFactory(sslSocketFactory);
            }
            if (hostnameVerifier != null) {
                sslConn.setHostnameVerifier(hostnameVerifier);
            }
        }

        List<Pair<String, String>> headers = request.b();
        if (headers != null && headers.size() > 0) {
            for (Iterator<Pair<String, String>> iterator = headers.iterator(); iterator.hasNext();) {
                Pair<String, String> item = iterator.next();
                connection.setRequestProperty(item.first, item.second);
            }
        }

        // setRequestProperty replaces an earlier value with the same name, so an extra header
        // overrides a header of the same name from the first list.
        List<Pair<String, String>> extraHeaders = request.c();
        if (extraHeaders != null && extraHeaders.size() > 0) {
            for (Iterator<Pair<String, String>> iterator = extraHeaders.iterator(); iterator.hasNext();) {
                Pair<String, String> item = iterator.next();
                connection.setRequestProperty(item.first, item.second);
            }
        }

        byte[] body = request.getBodyBytes();

        // The method and doOutput must be set before getOutputStream, which opens the connection;
        // the later connect() call then has no further effect.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        DataOutputStream writer = new DataOutputStream(connection.getOutputStream());
        writer.write(body);
        writer.close();

        connection.connect();

        // The response is not read here; HttpResponse2 keeps the open connection for the caller to
        // read.
        return new HttpResponse2(connection);
    }

    @Override
    public void a() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
