/*
 * IllegalStateException whose cause comes from a public field that can be assigned after
 * construction.
 */
package unnamed;

public final class WrappedStateException extends IllegalStateException {
    public Exception cause;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public WrappedStateException(String message) {
        super(message);
    }
}
