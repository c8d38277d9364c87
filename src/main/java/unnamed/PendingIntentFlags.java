/*
 * Holds the mutability flag to combine into PendingIntent flags, chosen once from the running SDK
 * level.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    // PendingIntent.FLAG_MUTABLE, available from Android 12 (API 31)
    public static final int PENDING_INTENT_MUTABILITY_FLAG;

    static {
        // Below API 31 the value is 0, so OR-ing it into a set of flags changes nothing.
        PENDING_INTENT_MUTABILITY_FLAG = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
