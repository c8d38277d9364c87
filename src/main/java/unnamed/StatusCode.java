/*
 * Exception subtype that passes its detail message and integer reason straight to
 * UninitializedException.
 */
package unnamed;

public final class StatusCode extends UninitializedException {

    public StatusCode(final String detailMessage, final int reason) {
        super(detailMessage, reason);
    }
}
