/*
 * Checks HTTPS host names by handing each call to the default verifier of HttpsURLConnection, so
 * connections that set it behave like those using the default.
 */
package com.meizu.flyme.notepaper.download;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
