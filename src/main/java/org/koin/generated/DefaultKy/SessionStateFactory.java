/*
 * Factory function that creates a new LazyServiceHolder on each invocation. INSTANCE is the shared
 * factory object and holds no state.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SessionStateFactory extends Lambda implements Function0 {

    public static final SessionStateFactory INSTANCE = new SessionStateFactory();

    public SessionStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LazyServiceHolder();
    }
}
