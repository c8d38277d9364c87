/*
 * Abstract base that passes zero to the StubBase constructor and exposes a zero default.
 */
package unnamed;

public abstract class BaseFlags extends StubBase implements StubInterface {
    public static final int DEFAULT_VALUE = 0;

    protected BaseFlags() {
        super(0);
    }
}
