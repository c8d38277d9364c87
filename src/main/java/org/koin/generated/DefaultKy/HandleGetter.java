/*
 * Wraps a HandleSource so its value is read only when the function runs. invoke casts the source
 * to HandleImpl and returns whatever its h() returns.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.HandleImpl;
import unnamed.HandleSource;
import kotlin.jvm.internal.Lambda;

// Returns the result of h() on the wrapped source
public final class HandleGetter extends Lambda implements Function0 {
    public final HandleSource source;

    public HandleGetter(HandleSource source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the stored source is not a HandleImpl.
        return ((HandleImpl) this.source).h();
    }
}
