/*
 * Callback interface receiving an Intent through its deliver method.
 */
package unnamed;

import android.content.Intent;

public interface IntentReceiver {
  public void deliver(Intent intent);
}
