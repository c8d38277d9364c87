/*
 * A final ConstraintLayoutParams subclass that only forwards its int argument to the superclass
 * constructor.
 */
package unnamed;

public final class ErrorCodeException2 extends ConstraintLayoutParams {
    public ErrorCodeException2(int n) {
        super(n);
    }
}
