/*
 * Maps the boolean resource sidButtonIsTablet to a device string: androidTablet when true,
 * androidMobile otherwise.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import sid.sdk.auth.R;

public abstract class DeviceTypeUtils {
    public static String deviceType(Context applicationContext) {
        applicationContext.getClass();
        return applicationContext.getResources().getBoolean(R.bool.sidButtonIsTablet)
                ? "androidTablet"
                : "androidMobile";
    }
}
