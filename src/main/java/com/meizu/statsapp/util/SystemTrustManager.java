/*
 * Checks server certificate chains by delegating to the platform's default X509 trust manager,
 * looked up once when each instance is constructed. If no such manager can be obtained, every
 * server check fails with a CertificateException rather than passing.
 */
package com.meizu.statsapp.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class SystemTrustManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager = findPlatformTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String oauthType) {}

    @Override
    public void checkServerTrusted(X509Certificate[] cert,  String authType) throws CertificateException {
        // A null manager means the lookup below failed, so every HTTPS handshake that uses this
        // manager is rejected.
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        platformTrustManager.checkServerTrusted(cert, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    // server certificates are checked against the system's trusted CAs
    private static X509TrustManager findPlatformTrustManager() {
        try {
            // With a null KeyStore the factory uses the platform's default trust store. The first
            // X509TrustManager it returns is kept, and a GeneralSecurityException makes the lookup
            // return null.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
