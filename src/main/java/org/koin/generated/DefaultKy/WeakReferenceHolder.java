/*
 * Holds one WeakReference in a final field. The referent can still be garbage-collected while this
 * holder is alive.
 */
package org.koin.generated.DefaultKy;

import java.lang.ref.WeakReference;

public final class WeakReferenceHolder {
  public final WeakReference reference;

  public WeakReferenceHolder(WeakReference weakReference) {
    this.reference = weakReference;
  }
}
