/*
 * Singleton property reference to Firebase Timestamp's nanoseconds getter; get casts the receiver
 * to Timestamp and boxes getNanoseconds(), so any other receiver throws ClassCastException.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class TimestampNanosecondsProperty extends PropertyReference3 {
    public static final TimestampNanosecondsProperty INSTANCE = new TimestampNanosecondsProperty(Timestamp.class, "nanoseconds", "getNanoseconds()I", 0);

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((Timestamp) receiver).getNanoseconds());
    }

    public TimestampNanosecondsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
