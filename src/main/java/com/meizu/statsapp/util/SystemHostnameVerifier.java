package com.meizu.statsapp.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Delegates to the hostname verifier that was the process default when this instance was built.
 */
class SystemHostnameVerifier implements HostnameVerifier {
    // the default verifier in place when this instance is created, before it may itself become the default
    private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslsession) {
        // If the captured default were this instance itself, this call would recurse without end.
        return defaultVerifier.verify(s, sslsession);
    }
}
