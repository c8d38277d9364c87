/*
 * A contract for results that expose a Google Play services Status describing their outcome.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
  Status getStatus();
}
