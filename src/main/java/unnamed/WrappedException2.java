/*
 * Unchecked exception that carries a message and the cause it wraps.
 */
package unnamed;

public final class WrappedException2 extends RuntimeException {
    public WrappedException2(String message, Throwable cause) {
        super(message, cause);
    }
}
