/*
 * Immutable holder of two one-argument Kotlin function callbacks, stored as given without null
 * checks, so both travel together.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackPair {
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;

    public CallbackPair(Function1 primaryCallback, Function1 secondaryCallback) {
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }
}
