/*
 * Holds one process-wide lazy value, computed once under synchronization from
 * CoreDiResolver.instance on first access.
 */
package org.koin.generated.DefaultKy;

import unnamed.DeferredValue;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    public static final DeferredValue lazyValue = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, CoreDiResolver.instance);
}
