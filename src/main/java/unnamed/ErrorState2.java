/*
 * LocationResult2 failure result that keeps the status code together with its Throwable cause.
 */
package unnamed;

public final class ErrorState2 extends LocationResult2 {
    public final Throwable cause;

    public ErrorState2(int statusCode, Throwable cause) {
        super(statusCode);
        this.cause = cause;
    }
}
