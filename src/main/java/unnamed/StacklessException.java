/*
 * Throwable whose fillInStackTrace returns itself without recording frames, so instances keep only
 * their message.
 */
package unnamed;

public final class StacklessException extends Throwable {
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public StacklessException(String message) {
        super(message);
    }
}
