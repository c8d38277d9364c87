/*
 * A final BaseException that passes an int and a cause Exception straight to its superclass.
 */
package unnamed;

public final class ExceptionWithCode extends BaseException {
    public ExceptionWithCode(int n, Exception exception) {
        super(n, exception);
    }
}
