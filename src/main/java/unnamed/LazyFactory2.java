package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public class LazyFactory2 {
    /**
     * kotlin's lazy(mode, initializer): SYNCHRONIZED, PUBLICATION or NONE (unguarded) picks the
     * implementation.
     */
    public static Lazy createLazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static SynchronizedLazy createSynchronizedLazy(Function0 initializer) {
        return new SynchronizedLazy(initializer, null);
    }
}
