package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holds two single-argument callbacks. Neither is checked for null.
 */
public final class CallbackPair {
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;

    public CallbackPair(Function1 function1, Function1 function12) {
        this.primaryCallback = function1;
        this.secondaryCallback = function12;
    }
}
