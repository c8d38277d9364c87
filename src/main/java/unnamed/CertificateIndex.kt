/*
 * For a given certificate, finds the indexed certificate that issued it. The constructor groups
 * the certificates by subject name. transform looks up the group whose subject equals the
 * certificate's issuer and returns the first member whose public key verifies the certificate's
 * signature, or null if none does.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertificateIndex(vararg certificates: X509Certificate) : CertificateMapper {
    /**
     * LinkedHashSet drops duplicate certificates and keeps insertion order, so the first-added
     * matching issuer wins.
     */
    private val certificatesBySubject = buildMap<X500Principal, LinkedHashSet<X509Certificate>> {
        for (cert in certificates) {
            getOrPut(cert.subjectX500Principal) { LinkedHashSet() }.add(cert)
        }
    }

    override fun transform(certificate: X509Certificate): X509Certificate? {
        val ca = certificatesBySubject.get(key = certificate.issuerX500Principal)
            ?.find {
                try {
                    certificate.verify(it.publicKey)
                    true
                } catch (e: Exception) {
                    false
                }
            }
            ?: return null
        return ca
    }

    override fun equals(other: Any?) =
        other === this || other is CertificateIndex && other.certificatesBySubject == certificatesBySubject

    override fun hashCode() = certificatesBySubject.hashCode()
}
