/*
 * Unwraps result objects: throwIfFailure returns normally for any value except a FailureWrapper,
 * whose stored error is thrown as is, checked or not.
 */
package unnamed;

public abstract class ThrowableUtils2 {

    public static final Marker sentinel = new Marker(12);

    public static void throwIfFailure(Object result) {
        try {
            if(result instanceof FailureWrapper) {
                throw ((FailureWrapper)result).error;
            }
        }
        catch(Throwable error) {
            // The helper's generic cast is erased, so a checked error leaves without a throws
            // clause; its RuntimeException return type lets callers write throw.
            throw ThrowableUtils2.rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
