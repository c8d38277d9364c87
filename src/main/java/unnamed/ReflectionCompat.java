/*
 * Shared static flags and a cached Method, plus whether the device runs API level 27 or later.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {
    public static boolean isChecked;
    public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= 27;

    public static Method cachedMethod;
}
