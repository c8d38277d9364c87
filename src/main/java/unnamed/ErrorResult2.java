/*
 * Mutable holder for an integer error code and its message.
 */
package unnamed;

public final class ErrorResult2 {
    public int code;
    public String message;

    public ErrorResult2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorResult2() {}
}
