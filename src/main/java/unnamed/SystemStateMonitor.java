/*
 * Supplies one of two system-derived modes to ScreenPresenter, chosen by constructor. Kind 0 is a
 * power-save check over PowerManager, and kind 1 is a location- and clock-based twilight check
 * over ExperimentsStore. createIntentFilter names the broadcasts after which the mode may change.
 * getSpanCount returns 2 when the condition holds and 1 otherwise. onCleared asks the
 * ThemeDelegate to apply its mode again. Kind 1 caches its answer in the store's Deadline until a
 * computed time.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class SystemStateMonitor extends ScreenPresenter {
    public final int kind;
    public final ThemeDelegate owner;
    public final Object source;

    public SystemStateMonitor(ThemeDelegate themeDelegate, Context context) {
        super(themeDelegate);
        this.kind = 0;
        this.owner = themeDelegate;
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public SystemStateMonitor(ThemeDelegate themeDelegate, ExperimentsStore experimentsStore) {
        super(themeDelegate);
        this.kind = 1;
        this.owner = themeDelegate;
        this.source = experimentsStore;
    }

    @Override
    public final IntentFilter createIntentFilter() {
        switch (this.kind) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                // Kind 0 listens only for power-save changes; kind 1 listens for clock changes,
                // time zone changes and the per-minute tick.
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
        }
    }

    @Override
    public final int getSpanCount() {
        switch (this.kind) {
            case 0:
                // Power-save mode on gives 2; off gives 1.
                return !PowerModes.isPowerSaveMode((PowerManager) this.source) ? 1 : 2;
            default:
                ExperimentsStore experimentsStore = (ExperimentsStore) this.source;
                Deadline deadline = (Deadline) experimentsStore.state;
                LocationManager locationManager = (LocationManager) experimentsStore.locationManager;
                boolean z;
                // While the cached deadline lies in the future, the stored value is returned
                // without touching location.
                if (deadline.validUntil > System.currentTimeMillis()) {
                    z = deadline.value;
                } else {
                    Context context = (Context) experimentsStore.context;
                    int coarsePermission = Permissions.check(context, "android.permission.ACCESS_COARSE_LOCATION");
                    Location gpsLocation = null;
                    Location lastKnownLocation;
                    // A status of 0 is PackageManager.PERMISSION_GRANTED. Without coarse
                    // permission the network provider is skipped, and without fine permission the
                    // GPS provider is skipped.
                    if (coarsePermission == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            } else {
                                lastKnownLocation = null;
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            lastKnownLocation = null;
                        }
                    } else {
                        lastKnownLocation = null;
                    }
                    if (Permissions.check(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e2) {
                            Log.d("TwilightManager", "Failed to get last known location", e2);
                        }
                    }
                    // The GPS fix wins when it is newer or the only one available.
                    if (gpsLocation != null && lastKnownLocation != null
                            ? gpsLocation.getTime() > lastKnownLocation.getTime() : gpsLocation != null) {
                        lastKnownLocation = gpsLocation;
                    }
                    z = false;
                    if (lastKnownLocation != null) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        // One shared BufferUtil is created lazily and reused, so its fields hold
                        // the result of the latest calculate call.
                        if (BufferUtil.instance == null) {
                            BufferUtil.instance = new BufferUtil();
                        }
                        BufferUtil bufferUtil = BufferUtil.instance;
                        bufferUtil.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), jCurrentTimeMillis - 86400000L);
                        bufferUtil.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), jCurrentTimeMillis);
                        // Only the calculation for the current time decides the value: phase 1
                        // makes it true, giving a count of 2.
                        if (bufferUtil.phase == 1) {
                            z = true;
                        }
                        // periodStart and periodEnd must be read here, before the call for one day
                        // ahead overwrites them. From that later call, only periodStart is kept.
                        long j = bufferUtil.periodStart;
                        long j2 = bufferUtil.periodEnd;
                        bufferUtil.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), jCurrentTimeMillis + 86400000L);
                        long j3 = bufferUtil.periodStart;
                        long nextUpdate;
                        // The next refresh is one minute after the next boundary. After today's
                        // end it is tomorrow's start, after today's start it is today's end, and
                        // otherwise it is today's start. For example, a time between start and end
                        // gives end + 60000. If either boundary is -1, it falls back to twelve
                        // hours from now.
                        if (j != -1L && j2 != -1L) {
                            if (jCurrentTimeMillis > j2) {
                                j = j3;
                            } else if (jCurrentTimeMillis > j) {
                                j = j2;
                            }
                            nextUpdate = j + 60000L;
                        } else {
                            nextUpdate = jCurrentTimeMillis + 43200000L;
                        }
                        deadline.value = z;
                        deadline.validUntil = nextUpdate;
                    } else {
                        // Without any fix, the hour alone decides: 22:00 through 05:59 count as
                        // true. The deadline is not updated here, so the next call tries location
                        // again.
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        int i3 = Calendar.getInstance().get(11);
                        if (i3 < 6 || i3 >= 22) {
                            z = true;
                        }
                    }
                }
                return !z ? 1 : 2;
        }
    }

    @Override
    public final void onCleared() {
        switch (this.kind) {
            case 0:
                this.owner.applyMode(true, true);
                break;
            default:
                this.owner.applyMode(true, true);
                break;
        }
    }
}
