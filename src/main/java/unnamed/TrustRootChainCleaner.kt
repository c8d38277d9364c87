package unnamed

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * The first certificate is taken as the leaf; an empty chain makes removeFirst throw
 * NoSuchElementException.
 */
class TrustRootChainCleaner(private val trustRootIndex: CertificateMapper) : CertificateCleanerBase() {
    override fun cleanCertificateChain(hostname: String, chain: List<Certificate>): List<Certificate> {
        val queue = ArrayDeque<Certificate>(chain)
        val result = mutableListOf<Certificate>()
        result += queue.removeFirst()
        var foundTrustedCertificate = false

        followIssuerChain@
        // At most nine links are followed before the chain is rejected as too long.
        for (c in 0 until 9) {
            val toVerify = result[result.size - 1] as X509Certificate
            val trustedCert = trustRootIndex.transform(toVerify)
            if (trustedCert != null) {
                // We've reached a trusted certificate.
                if (result.size > 1 || toVerify != trustedCert) {
                    result += trustedCert // Inject the trusted CA into the result chain.
                }
                // Path length counts CAs below this one: leaf, intermediate, root gives size 3, so
                // 1.
                if (verifySignedBy(
                        result = trustedCert, ca = trustedCert,
                        caMaxPathLength = result.size - 2
                    )
                ) {
                    // Self-signed. This chain is done.
                    return result
                }
                // Keep following the trusted certificate's issuer.
                foundTrustedCertificate = true
                // The next round looks up the issuer of the trusted cert now at the end.
                continue
            }
            // See if we can find a CA to complete the chain in the provided certificates.
            val i = queue.iterator()
            while (i.hasNext()) {
                val caCert = i.next() as X509Certificate
                // With only the leaf in result, size 1 requires path length 0.
                if (!verifySignedBy(
                        result = toVerify, ca = caCert,
                        caMaxPathLength = result.size - 1
                    )
                ) {
                    continue
                }
                // We've got a certificate signed by the CA.
                i.remove()
                result += caCert // Keep looking for a root certificate in the queue.
                continue@followIssuerChain
            }
            // We can't find a trusted certificate nor a CA in the provided certificates.
            if (foundTrustedCertificate) {
                return result
            }
            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }
        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    /**
     * Equality and hash depend only on the trust root index.
     */
    override fun equals(other: Any?): Boolean {
        return (
            other === this ||
                other is TrustRootChainCleaner &&
                other.trustRootIndex == trustRootIndex
            )
    }

    override fun hashCode(): Int {
        return trustRootIndex.hashCode()
    }

    companion object {
        fun verifySignedBy(result: X509Certificate, ca: X509Certificate, caMaxPathLength: Int): Boolean {
            // A DN mismatch rejects before the costlier signature check.
            if (result.issuerDN != ca.subjectDN) {
                return false
            }
            // basicConstraints is -1 for non-CA certificates, so they fail whenever a path length
            // of 0 or more is required.
            if (ca.basicConstraints < caMaxPathLength) return false
            try {
                // A bad signature or key throws; it is caught and reported as not signed.
                result.verify(ca.publicKey)
            } catch (e: GeneralSecurityException) {
                return false
            }
            return true
        }
    }
}
