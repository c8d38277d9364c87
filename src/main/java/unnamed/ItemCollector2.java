/*
 * Wraps one ArrayList whose role depends on the constructor used, with kind recording which one.
 * The list can serve as a collector that adds single items or spreads arrays, collections,
 * iterables and iterators; as a keyframe list that builds a static or keyframe animation; as trim
 * segments applied to a path; as controllables started or stopped together; or, for kind 5, as
 * location service clients. Callers must use only the methods that match how the list was filled,
 * because each method casts elements to its own type. A static helper maps location permission and
 * provider settings to a LocationPermissionState.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.location.LocationManager;

import com.huawei.hms.api.HuaweiApiAvailability;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemCollector2 implements ItemSource2 {

    /**
     * Set by the constructors: 0 for a wrapped list, 2 for the owner form, 4 for a capacity, 5 for
     * service clients, or passed in directly; only kind 3 changes how add behaves.
     */
    public final int kind;

    public final ArrayList items;

    /**
     * Keeps the caller's list itself, so later adds also appear in that list.
     */
    public ItemCollector2(ArrayList arrayList) {
        this.kind = 0;
        this.items = arrayList;
    }

    /**
     * With permission granted, the result is Granted if the GPS or network provider is on,
     * Disabled if both are off, and Unavailable if there is no LocationManager.
     */
    public static LocationPermissionState getLocationPermissionState(androidx.fragment.app.FragmentActivity activity) {
        if (LocationPermissions.isGranted(activity)) {
            LocationManager locationManager = activity.getSystemService(LocationManager.class);
            Boolean value;
            if (locationManager == null) {
                value = null;
            } else {
                boolean gpsEnabled = false;
                try {
                    gpsEnabled = locationManager.isProviderEnabled("gps");
                } catch (Exception e) {
                    // a provider that cannot be queried counts as disabled
                }
                boolean networkEnabled = false;
                try {
                    networkEnabled = locationManager.isProviderEnabled("network");
                } catch (Exception e) {
                    // a provider that cannot be queried counts as disabled
                }
                // For example, GPS off and network on gives true, so the result is Granted.
                value = gpsEnabled || networkEnabled;
            }
            if (value == null) {
                return LocationPermissionState.Unavailable;
            } else if (value.equals(Boolean.TRUE)) {
                return LocationPermissionState.Granted;
            } else if (value.equals(Boolean.FALSE)) {
                return LocationPermissionState.Disabled;
            }
            BranchErrors.noMatch();
            return null;
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION") || !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")) {
            return LocationPermissionState.Denied;
        } else {
            return LocationPermissionState.DeniedSilently;
        }
    }

    /**
     * Kind 3 rejects null through TaskDispatcher2.throwNullPointer; every other kind appends any
     * item, null included.
     */
    public void add(Object obj) {
        int i = this.kind;
        ArrayList arrayList = this.items;
        switch (i) {
            case 3:
                if (obj != null) {
                    arrayList.add(obj);
                } else {
                    TaskDispatcher2.throwNullPointer("Set contributions cannot be null");
                }
                return;
            default:
                arrayList.add(obj);
                return;
        }
    }

    /**
     * Null and empty arrays add nothing; any type not handled below throws
     * UnsupportedOperationException naming its class.
     */
    public void addAll(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length <= 0) {
                return;
            }
            ArrayList arrayList = this.items;
            // Reserving the final size once avoids repeated growth while the array is copied.
            arrayList.ensureCapacity(arrayList.size() + objArr.length);
            Collections.addAll(arrayList, objArr);
        } else if (obj instanceof Collection) {
            this.items.addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object element : (Iterable) obj) {
                this.items.add(element);
            }
        } else if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                this.items.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
        }
    }

    @Override
    public KeyframeAnimation createAnimation() {
        ArrayList list = this.items;
        if (((AnimationKeyframeShape) list.get(0)).isStatic()) {
            return new StaticKeyframeAnimation(list, 1);
        }
        return new KeyframeListAnimation(list);
    }

    /**
     * Walks segments from last to first, skips null or hidden ones, and passes start and end
     * divided by 100 and the offset divided by 360; for example, 25, 75 and 90 become 0.25, 0.75
     * and 0.25.
     */
    public void applyToPath(Path path) {
        ArrayList list = this.items;
        for (int size = list.size() - 1; size >= 0; size--) {
            TrimSegment segment = (TrimSegment) list.get(size);
            Matrix matrix = PathTrimmer.MATRIX;
            if (!(segment == null || segment.hidden)) {
                PathTrimmer.applyTrim(path, segment.start.getFloatValue() / 100.0f, segment.end.getFloatValue() / 100.0f, segment.offset.getFloatValue() / 360.0f);
            }
        }
    }

    @Override
    public List getKeyframes() {
        // Returns the live list, so changes through it affect this collector.
        return this.items;
    }

    @Override
    public boolean isStatic() {
        // Static only when there is exactly one keyframe and it reports static; empty and
        // multi-frame lists are not.
        if (this.items.size() == 1 && ((AnimationKeyframeShape) this.items.get(0)).isStatic()) {
            return true;
        }
        return false;
    }

    public void startAll() {
        // Every item must be Controllable; a different element throws ClassCastException partway
        // through, after earlier items have already started.
        for (Controllable controllable : (ArrayList<Controllable>) this.items) {
            controllable.start();
        }
    }

    public void stopAll() {
        for (Controllable controllable : (ArrayList<Controllable>) this.items) {
            controllable.stop();
        }
    }

    /**
     * Kind 3 starts with capacity 9; every other kind uses the default capacity.
     */
    public ItemCollector2(int i, byte b) {
        this.kind = i;
        switch (i) {
            case 3:
                this.items = new ArrayList(9);
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    /**
     * Kind 2, with a list sized for a single item.
     */
    public ItemCollector2(CollectorOwner owner) {
        this.kind = 2;
        this.items = new ArrayList(1);
    }

    /**
     * Kind 4, with the given initial capacity; a negative capacity throws
     * IllegalArgumentException.
     */
    public ItemCollector2(int i) {
        this.kind = 4;
        this.items = new ArrayList(i);
    }

    public ItemCollector2(Context context, Function1 callback) {
        this.kind = 5;
        ArrayList result = new ArrayList();
        // Google services take priority, and Huawei is tried only when they are absent, with a
        // result of 0 treated as available; with neither, the list stays empty.
        if (GmsAvailability.isAvailable(context)) {
            result.add(new GmsServiceClient(context, callback));
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0) {
            result.add(new HmsServiceClient(context, callback));
        }
        this.items = result;
    }
}
