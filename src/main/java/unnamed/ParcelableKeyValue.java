package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Holds parcelable object together with its key and time stamp
 */
public final class ParcelableKeyValue {

    public final String key;

    public final AbstractSafeParcelable parcelable;

    public final long timestamp;

    /**
     * Argument order differs from field order: parcelable comes first, then key, then timestamp.
     */
    public ParcelableKeyValue(AbstractSafeParcelable parcelable, String key, long timestamp) {
        this.parcelable = parcelable;
        this.key = key;
        this.timestamp = timestamp;
    }

}
