/*
 * Contract for mapping one X.509 certificate to another, such as a replacement or adjusted form.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate transform(X509Certificate original);
}
