/*
 * Reads SDK extension versions for four keys once, at class load; below API 30 the lookup is
 * skipped and every flag stays 0. The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import android.os.Build;

public final class SdkFlags {
   public static final int SDK30_FLAG;
   public static final int SDK31_FLAG;
   public static final int SDK33_FLAG;
   public static final int SDK_CUSTOM_FLAG;
   public static final SdkFlags INSTANCE = new SdkFlags();

   static {
      int sdkInt = Build.VERSION.SDK_INT;
      SDK30_FLAG = sdkInt >= 30 ? SdkExtensionVersionProvider.INSTANCE.extensionVersion(30) : 0;
      SDK31_FLAG = sdkInt >= 30 ? SdkExtensionVersionProvider.INSTANCE.extensionVersion(31) : 0;
      SDK33_FLAG = sdkInt >= 30 ? SdkExtensionVersionProvider.INSTANCE.extensionVersion(33) : 0;
      SDK_CUSTOM_FLAG = sdkInt >= 30 ? SdkExtensionVersionProvider.INSTANCE.extensionVersion(1000000) : 0;
   }

   private SdkFlags() {
   }
}
