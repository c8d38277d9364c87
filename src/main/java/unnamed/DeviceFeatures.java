/*
 * Static helpers for a default factory and a device feature check. Package manager lookups are
 * cached in static fields after the first call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class DeviceFeatures {
   public static Boolean hasWatchFeature;
   public static Boolean hasCnGoogleFeature;
   public static Boolean cachedResult;
   public static Boolean cachedExtra;

   public static DefaultFactory createDefaultFactory() {
      return new DefaultFactory(0);
   }

   /**
    * Returns true only when the device reports the "cn.google" system feature and runs API level
    * 30 or higher.
    */
   public static boolean isWearDevice(Context context) {
      PackageManager manager = context.getPackageManager();
      // Because of the null check, each feature is queried once per process, and later calls with
      // any context reuse the cached Boolean.
      if (hasWatchFeature == null) {
         hasWatchFeature = manager.hasSystemFeature("android.hardware.type.watch");
      }

      hasWatchFeature.booleanValue();
      if (hasCnGoogleFeature == null) {
         hasCnGoogleFeature = context.getPackageManager().hasSystemFeature("cn.google");
      }

      return hasCnGoogleFeature && Build.VERSION.SDK_INT >= 30;
   }
}
