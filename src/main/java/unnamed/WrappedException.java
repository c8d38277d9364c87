/*
 * Exception carrying an integer code and a cause, both passed straight to BaseException.
 */
package unnamed;

public final class WrappedException extends BaseException {
    public WrappedException(int code, Exception cause) {
        super(code, cause);
    }
}
