/*
 * Holds a POST request whose body is either a String or raw bytes, as chosen by the constructor,
 * and supplies the TLS hooks HttpConnector reads. Both constructors pass their first two arguments
 * to the superclass; the byte form also passes the extra headers.
 */
package com.meizu.statsapp.net;

import android.util.Pair;

import com.meizu.gslb.c.a.a.a;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class PostRequest extends com.meizu.gslb.c.a_2 {
    private String body;
    private byte[] bodyBytes;

    public PostRequest(String ip, List<Pair<String, String>> hosts, String body) {
        super(ip, hosts);
        this.body = body;
    }

    public PostRequest(String ip, List<Pair<String, String>> hosts, List<Pair<String, String>> extraHeaders, byte[] body) {
        super(ip, hosts, extraHeaders);
        this.bodyBytes = body;
    }

    /**
     * A missing text body counts as empty, so getBodyBytes sends zero bytes rather than failing.
     */
    public String getBody() {
        return this.body == null ? "" : this.body;
    }

    public byte[] getBodyBytes() throws UnsupportedEncodingException {
        // A text body is sent as UTF-8, a byte body (multipart) as it was written.
        return this.bodyBytes != null ? this.bodyBytes : getBody().getBytes("UTF-8");
    }

    @Override
    public boolean i() {
        return true;
    }

    /**
     * Returning null keeps the connection's default socket factory.
     */
    public SSLSocketFactory getSocketFactory() {
        return null;
    }

    public HostnameVerifier getHostnameVerifier() {
        // A verifier built from h() is returned only when both d() and e() hold; otherwise null
        // leaves the connection's default verifier.
        if (this.d() && this.e()) {
            return new a(h());
        }
        return null;
    }
}
