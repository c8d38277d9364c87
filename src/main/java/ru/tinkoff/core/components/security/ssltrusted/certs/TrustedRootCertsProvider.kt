/*
 * Supplies the raw resource ids of the certificates MediatorTrustManager24 loads, with defaults
 * that implementers can override.
 */
package ru.tinkoff.core.components.security.ssltrusted.certs

import androidx.annotation.RawRes

public interface TrustedRootCertsProvider {
    @get:RawRes
    public val ministryRootCertRes: Int get() = R.raw.gu_tf_ca

    public val rootCertResIds: List<Int> get() = listOf(R.raw.rootca_g2)
}
