/*
 * Builds TLS trust from certificates. It parses an X.509 certificate from a stream, stores one or
 * several certificates in a fresh in-memory key store, derives the default X509TrustManager from
 * that store, and wraps it in a TLS socket factory.
 */
package ru.tinkoff.core.components.security.ssltrusted.certs.enrich

import java.io.BufferedInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TrustManagerUtils {
  @JvmStatic
  fun createSocketFactory(trustManager: TrustManager): SSLSocketFactory =
    SSLContext.getInstance("TLS").apply {
        init(null, arrayOf(trustManager), null)
    }.socketFactory

  fun Certificate.certificateToKeyStore(): KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
    load(null, null)
    setCertificateEntry("ca", this@certificateToKeyStore)
  }

  fun List<Certificate>.certificatesToKeyStore(): KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
    load(null, null)

    // Indexed aliases keep the entries distinct, since a shared alias would overwrite earlier
    // certificates.
    this@certificatesToKeyStore.forEachIndexed { index, certificate ->
      setCertificateEntry("ca_$index", certificate)
    }
  }

  /**
   * A null key store makes the factory use the system's default trust anchors. The check throws
   * IllegalStateException unless exactly one X509TrustManager comes back.
   */
  fun createTrustManager(keyStore: KeyStore?): X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
    init(keyStore)
  }.trustManagers.let { trustManagers ->
    check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
      "Expected a single X509TrustManager"
    }

    trustManagers[0] as X509TrustManager
  }


  fun InputStream.parseCertificate(): Certificate =
    (this as? BufferedInputStream ?: BufferedInputStream(this)).use { inputStream ->
      CertificateFactory.getInstance("X.509").generateCertificate(inputStream)
    }
}
