/*
 * Permission helper with no state: the class is abstract and its single member is a static method,
 * so callers never need an instance.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionChecker {
    /**
     * Granted only when checkSelfPermission returns PackageManager.PERMISSION_GRANTED.
     */
    public static final boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
