/*
 * Wraps a Throwable as a value; its string form is the wrapped error's own toString.
 */
package unnamed;

public final class FailureWrapper {
    public final Throwable error;

    public FailureWrapper(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return this.error.toString();
    }
}
