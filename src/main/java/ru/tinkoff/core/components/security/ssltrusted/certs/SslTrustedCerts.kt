/*
 * Wires MediatorTrustManager24 into an OkHttp client. createTrustManager builds it from a Context
 * and a TrustedRootCertsProvider. applyTrustedCerts passes that one instance both to
 * TrustManagerUtils to make the socket factory and to the builder as its trust manager.
 */
package ru.tinkoff.core.components.security.ssltrusted.certs

import android.content.Context
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import ru.tinkoff.core.components.security.ssltrusted.certs.enrich.MediatorTrustManager24
import ru.tinkoff.core.components.security.ssltrusted.certs.enrich.TrustManagerUtils

public object SslTrustedCerts {
    /**
     * Returns the builder it was called on, so calls can be chained. Java callers see it as a
     * static method that takes the builder first.
     */
    @JvmStatic
    public fun OkHttpClient.Builder.applyTrustedCerts(
        context: Context,
        trustedRootCertsProvider: TrustedRootCertsProvider
    ): OkHttpClient.Builder {
        val mediatorTrustManager = createTrustManager(context, trustedRootCertsProvider)

        return sslSocketFactory(
            sslSocketFactory = TrustManagerUtils.createSslSocketFactory(mediatorTrustManager),
            trustManager = mediatorTrustManager
        )
    }

    @JvmStatic
    public fun createTrustManager(
        context: Context,
        trustedRootCertsProvider: TrustedRootCertsProvider
    ): X509TrustManager {
        return MediatorTrustManager24(context, trustedRootCertsProvider)
    }
}
