package app.callbacks;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check is delegated to the platform's default X509TrustManager, so a chain it rejects is
 * rejected here too.
 */
public final class TrustAllManager implements X509TrustManager {

    private final X509TrustManager platformTrustManager;

    public TrustAllManager() {
        this.platformTrustManager = defaultTrustManager();
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used. If there is none, construction fails with
            // IllegalStateException.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Algorithm or init failures surface from the constructor as IllegalStateException.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return this.platformTrustManager.getAcceptedIssuers();
    }
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A rejection surfaces as CertificateException, so the handshake fails as an I/O error
        // that callers handle.
        this.platformTrustManager.checkClientTrusted(chain, authType);
    }

    /**
     * Checks the server's identity against the platform's default trust store; a rejected chain
     * throws CertificateException, the same as for client checks.
     */
    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.platformTrustManager.checkServerTrusted(chain, authType);
    }
}
