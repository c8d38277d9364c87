/*
 * Reports the battery charge as a percentage string, taken from the sticky battery-changed intent
 * that registering a null receiver returns.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class BatteryLevelReader implements DeviceInfoSource {
    public final Intent batteryIntent;

    public BatteryLevelReader(Context ctx) {
        ctx.getClass();
        // Read once here, so getBatteryLevel reports the level as of construction, not the current
        // one.
        this.batteryIntent = ctx.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    public final String getBatteryLevel() {
        if (this.batteryIntent != null) {
            int level = this.batteryIntent.getIntExtra("level", -1);
            int scale = this.batteryIntent.getIntExtra("scale", -1);
            // Float division: level 45 and scale 100 give "45.0". A null intent gives an empty
            // string instead.
            return String.valueOf((float) (level * 100) / scale);
        } else {
            return "";
        }
    }
}
