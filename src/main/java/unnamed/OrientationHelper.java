/*
 * Abstract base whose three fields are filled differently depending on the constructor:
 * lastTotalSpace holds either a key type or a saved total-space value, and privateKey and
 * publicKey hold a KeySource with a KeyCache, alias and Base64 strings, or, after x, real keys.
 * createOrientationHelper maps orientations 0 and 1 to OrientationHelperImpl. getTotalSpaceChange
 * compares n() with the saved value, and x loads a key pair from a platform key store.
 */
package unnamed;

import android.view.View;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public abstract class OrientationHelper {

  /**
   * A lastTotalSpace equal to this makes getTotalSpaceChange report 0.
   */
  private static final int INVALID_SIZE = Integer.MIN_VALUE;

  public int lastTotalSpace;
  public Object privateKey;
  public Object publicKey;

  public OrientationHelper(KeySource containerKeys) {
    this.lastTotalSpace = 0;
    this.publicKey = new KeyCache();
    this.privateKey = containerKeys;
  }

  public OrientationHelper(int keyType, String privateKeyAlias, String serverPublicKeyBase64) {
    this.lastTotalSpace = keyType;
    this.privateKey = privateKeyAlias;
    this.publicKey = serverPublicKeyBase64;
  }

  public OrientationHelper() {
  }

  public static OrientationHelper createOrientationHelper(
      androidx.recyclerview.widget.b layoutManager,
      int orientation) {
    switch (orientation) {
      case 0:
        return new OrientationHelperImpl(layoutManager, 0);
      case 1:
        return new OrientationHelperImpl(layoutManager, 1);
      default:
        // For an orientation other than 0 or 1, the null return is reached only if this call
        // returns normally.
        TaskDispatcher2.throwIllegalArgumentMessage("invalid orientation");
        return null;
    }
  }

  /**
   * Example: a saved 800 and n() of 1000 give 200; the no-argument constructor leaves 0 saved, so
   * the result is n() itself.
   */
  public int getTotalSpaceChange() {
    return INVALID_SIZE == this.lastTotalSpace ? 0 : n() - this.lastTotalSpace;
  }

  public OrientationHelper(int keyType) {
    this.lastTotalSpace = keyType;
  }

  public abstract int i();
  public abstract int j();
  public abstract int k();
  public abstract int l();
  public abstract int m();
  public abstract int n();

  public abstract void s(ReminderDatabase info);
  public abstract int h();

  public abstract void a(ReminderDatabase info);

  public abstract void c(ReminderDatabase info);
  public abstract int g(View view);
  public abstract int e(View view);
  public abstract int f(View view);
  public abstract int q(View view);
  public abstract int p(View view);
  public abstract void r(int offset);
  public abstract void v(ReminderDatabase info);
  public abstract void t(ReminderDatabase info);
  public abstract void u(ReminderDatabase info);
  public abstract ReminderEntry w(ReminderDatabase info);
  public abstract int d(View view);

  public void x(String privateAlias) throws ErrorCodeException {
   try {
    // The key store type is derived from lastTotalSpace, so this needs a constructor that set it
    // to a key type.
    KeyStore keyStore = KeyStore.getInstance(GcmResultStatuses.getKeyStoreType(this.lastTotalSpace));
    // A KeyStore must be loaded before getKey; a null parameter loads it without an input stream.
    keyStore.load(null);
    Key key = keyStore.getKey(privateAlias, null);
    // A missing alias makes getKey return null, which also fails this check.
    if (!(key instanceof PrivateKey)) {
     throw new ErrorCodeException("bad private key type");
    }
    this.privateKey = (PrivateKey) key;
    this.publicKey = keyStore.getCertificate(privateAlias).getPublicKey();
   } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableKeyException e) {
    // Checked key store failures are rethrown as ErrorCodeException, with the cause appended to
    // the message.
    throw new ErrorCodeException("keystore get key with alias failed, " + e);
   }
  }
 }
