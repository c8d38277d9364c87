/*
 * Holds process-wide static state: a lazily created timeout value and two mutable shared provider
 * references.
 */
package org.koin.generated.DefaultKy;

import unnamed.DeferredValue;
import unnamed.LazyFactory2;

public abstract class SharedState {

    public static final DeferredValue timeout$delegate = LazyFactory2.createSynchronizedLazy(TimerThreadFactory.INSTANCE);

    public static DeviceIdProvider sharedConfig;

    public static LocaleProvider sharedInstance;
}
