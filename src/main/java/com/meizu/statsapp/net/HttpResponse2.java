/*
 * Wraps an open HttpURLConnection. a() reads its status code, which waits for the response
 * headers, and getConnection exposes the connection for reading the body.
 */
package com.meizu.statsapp.net;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpResponse2 implements com.meizu.gslb.c.i {
    private HttpURLConnection connection;
    public HttpResponse2(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public int a() throws IOException {
        return this.connection.getResponseCode();
    }

    public HttpURLConnection getConnection() {
        return connection;
    }
}
