/*
 * A checked exception whose error code is always 100001; toString prints it as "[errorCode:100001
 * message:...]".
 */
package unnamed;

public class ErrorCodeException extends Exception {
    private final int errorCode;

    public ErrorCodeException(String message) {
        super(message);
        errorCode = 100001;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[errorCode:").append(this.errorCode).append(" message:").append(getMessage()).append("]");
        return sb.toString();
    }
}
