/*
 * Final exception type that carries a cause, an integer code and, in one constructor, a message,
 * all passed to BaseException.
 */
package unnamed;

public final class RequestException extends BaseException {
    public RequestException(String message, Exception cause, int code) {
        super(message, cause, code);
    }

    public RequestException(int code, Exception cause) {
        super(code, cause);
    }
}
