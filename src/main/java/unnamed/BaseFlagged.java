/*
 * Abstract StubContract base that passes 0 to StubBase's constructor.
 */
package unnamed;

public abstract class BaseFlagged extends StubBase implements StubContract {

    public static final int DEFAULT_FLAGS = 0;

    protected BaseFlagged() {
        super(0);
    }

}
