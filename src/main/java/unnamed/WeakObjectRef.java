/*
 * Weak reference to any object, which the garbage collector may clear once no strong reference
 * remains.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference<Object> {

    public WeakObjectRef(Object referent) {
        super(referent);
    }
}
