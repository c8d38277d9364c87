package org.koin.generated.DefaultKy;

import android.content.Context;

public abstract class PermissionChecker {
    /**
     * Granted only when checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is 0.
     */
    public static final boolean hasPermission(Context context, String str) {
        return context.checkSelfPermission(str) == 0;
    }
}
