/*
 * Holds a DevicePolicyManager given at construction; the final field is never replaced.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;

public final class DevicePolicyHolder {
   public final DevicePolicyManager manager;

   public DevicePolicyHolder(DevicePolicyManager manager) {
      this.manager = manager;
   }
}
