/*
 * Validates a server certificate chain for a hostname through the platform's
 * X509TrustManagerExtensions and returns the chain it approves. Certificate failures are rethrown
 * as SSLPeerUnverifiedException without any checked-exception declaration. Two wrappers are equal
 * only when they wrap the very same trust manager object.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends ChainCleaner {
   public final X509TrustManager trustManager;
   public final X509TrustManagerExtensions trustManagerExtensions;

   public TrustManagerWrapper(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
      super();
      this.trustManager = trustManager;
      this.trustManagerExtensions = trustManagerExtensions;
   }

   @Override
   public final List checkServerTrusted(String hostname, List chain) {
      try {
         // The extensions API takes an array; "RSA" is passed as the auth type together with the
         // hostname.
         X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
         try {
            List<X509Certificate> trusted = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
            return trusted;
         } catch (CertificateException e) {
            Throwable unverified = new SSLPeerUnverifiedException(e.getMessage());
            // Keeps the original CertificateException reachable as the cause.
            unverified.initCause(e);
            throw unverified;
         }
      } catch (Throwable thrown) {
         // Also catches the SSLPeerUnverifiedException above and rethrows the same object, because
         // the override declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Compares the trust managers by identity, not equals, which keeps equals consistent with
      // the identity hash below.
      if (other instanceof TrustManagerWrapper && ((TrustManagerWrapper)other).trustManager == this.trustManager) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.trustManager);
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so the original throwable propagates unchanged; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
