/*
 * Property reference for the seconds of a Firebase Timestamp, shared as one instance; get casts
 * its argument to Timestamp, so other types throw, and returns getSeconds() boxed.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class TimestampSecondsProperty extends PropertyReference3
{
    public static final TimestampSecondsProperty instance;
    
    static {
        instance = new TimestampSecondsProperty(Timestamp.class, "seconds", "getSeconds()J", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        return ((Timestamp)o).getSeconds();
    }

    public TimestampSecondsProperty(final Class c, final String name, final String signature, final int flags) {
        super(c, name, signature, flags);
    }
}
