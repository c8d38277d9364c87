/*
 * Static helpers that always throw, never returning normally. The Void variant has a return type,
 * so it can be used where a value is expected.
 */
package unnamed;

public abstract class Failures {

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void throwIllegalStateVoid(String message) {
        throw new IllegalStateException(message);
    }

}
