/*
 * Builds the Jetty client SSL context's trust store from a folder of certificate files merged with
 * the JVM's default trusted issuers. setTrustedCertPath reads each regular file in the folder as
 * an X.509 certificate. updateTrustStore then loads those certificates, plus the default trust
 * manager's accepted issuers, into a fresh in-memory PKCS12 store and installs it. Problems with
 * the folder, with a single file or with the store are only reported through writeDebugMessage,
 * and the factory keeps whatever trust settings it already had.
 */
package com.uc4.communication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.eclipse.jetty.util.ssl.SslContextFactory;

class CompositeSslContextFactory extends SslContextFactory.Client {
    private static final String STORE_TYPE = "PKCS12";

    /**
     * Next alias suffix, never reset. A second load continues the numbering (for example cert_0 to
     * cert_4, then cert_5 onward), which keeps aliases unique within each new store, since
     * setCertificateEntry replaces an entry that has the same alias.
     */
    private int counter = 0;
    private TraceListener traceListener;

    CompositeSslContextFactory(TraceListener traceListener) {
        this.traceListener = traceListener;
    }

    void setTrustedCertPath(String trustedCertFolderPath) {
        // A null path leaves the trust store untouched. A path that is not a directory is logged
        // and also ignored.
        if (trustedCertFolderPath != null) {

            File dir = new File(trustedCertFolderPath);

            if (!dir.isDirectory()) {
                writeDebugMessage(String.format("Invalid path for trustedCertFolderPath: '%s' is not a directory", trustedCertFolderPath));
                return;
            }

            List<Certificate> certificates = new ArrayList<>();

            writeDebugMessage(String.format("Loading certificates from directory: '%s'.", dir.getAbsolutePath()));

            // Subdirectories are skipped. An unreadable or unparsable file is logged and left out
            // without stopping the others, so a folder with one bad file still yields the
            // remaining certificates.
            for (File f : dir.listFiles()) {
                if (f.isFile()) {
                    try {
                        certificates.add(readCertificate(f));
                        writeDebugMessage(String.format("Certificate loaded from file '%s'.", f.getAbsolutePath()));
                    } catch (IOException e) {
                        writeDebugMessage(String.format("Failed to load certificate from file '%s'. %s", f.getAbsolutePath(), e.getMessage()));
                    } catch (CertificateException e) {
                        writeDebugMessage(String.format("Could not parse certificate '%s'. Please make sure that the certificate is in DER format.", f.getAbsolutePath()));
                    }
                }
            }

            try {
                // Runs even when no file loaded, so an empty folder still installs a store that
                // holds only the default issuers.
                updateTrustStore(certificates);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                writeDebugMessage(String.format("Failed to load %d certificates to truststore", certificates.size()));
            }
        }
    }

    private void updateTrustStore(List<Certificate> certificates) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        KeyStore keyStore = createNewKeystore(certificates);

        this.setTrustStore(keyStore);
        this.setTrustStoreType(STORE_TYPE);
        // The store is built in memory rather than read from a file, so no password is set.
        this.setTrustStorePassword(null);
    }

    private Certificate readCertificate(File file) throws CertificateException, IOException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        try (InputStream inputStream = new FileInputStream(file)) {
            return certificateFactory.generateCertificate(inputStream);
        }
    }

    private KeyStore createNewKeystore(List<Certificate> certificates) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        KeyStore keyStore = KeyStore.getInstance(STORE_TYPE);

        // Loading with a null stream initialises an empty store; KeyStore rejects
        // setCertificateEntry until load has been called.
        keyStore.load(null, null);

        for (Certificate cert : certificates) {
            addCertificateToStore(keyStore, cert);
        }

        X509TrustManager trustManager = getDefaultTrustManager();

        // Default issuers are added after the folder's certificates, so a store built from 3 files
        // and 150 default issuers holds 153 entries. Without a default X509 trust manager, only
        // the folder's certificates are kept.
        if (trustManager != null && trustManager.getAcceptedIssuers() != null) {
            writeDebugMessage(String.format("adding %d certificates from the default trust manager", trustManager.getAcceptedIssuers().length));

            for (X509Certificate cert : trustManager.getAcceptedIssuers()) {
                addCertificateToStore(keyStore, cert);
            }
        } else {
            writeDebugMessage("no default trust manager found");
        }

        return keyStore;
    }

    private void addCertificateToStore(KeyStore keyStore, Certificate cert) throws KeyStoreException {
        String alias = "cert_" + counter++;
        keyStore.setCertificateEntry(alias, cert);
    }

    private X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null); // Uses the default trust store

        X509TrustManager defaultTrustManager = null;

        // The first X509TrustManager the factory returns is used; if there is none, null is
        // returned.
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                defaultTrustManager = (X509TrustManager) tm;
                break;
            }
        }

        return defaultTrustManager;
    }

    private void writeDebugMessage(String s) {
        // Messages reach only a DebugAndTraceListener. Any exception thrown by the listener is
        // swallowed, so logging cannot interrupt certificate loading.
        if (traceListener instanceof DebugAndTraceListener) {
            try {
                ((DebugAndTraceListener) traceListener).messageDebug(s);
            } catch (Exception e) {
            }
        }
    }
}
