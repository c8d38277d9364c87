/*
 * Singleton that reads the version of a given SDK extension from the platform through
 * SdkExtensions.getExtensionVersion.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersionProvider {
    public static final SdkExtensionVersionProvider INSTANCE = new SdkExtensionVersionProvider();

    private SdkExtensionVersionProvider() {
        super();
    }

    public final int extensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
