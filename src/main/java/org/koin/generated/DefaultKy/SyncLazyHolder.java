/*
 * Holds one static lazy value produced by DependencyFetcher.INSTANCE. It is created through
 * LazyFactory2 with the SYNCHRONIZED thread-safety mode when the class initializes.
 */
package org.koin.generated.DefaultKy;

import unnamed.DeferredValue;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;

public abstract class SyncLazyHolder {
    public static final DeferredValue lazyValue;
    public static boolean initialized;

    static {
        lazyValue = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyFetcher.INSTANCE);
    }
}
