/*
 * Holds the shared constant ZERO, which is set to 0 when the class initializes.
 */
package unnamed;

public abstract class Constants {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading SharedDefaults.INSTANCE here makes initializing this class also initialize
        // SharedDefaults.
        final SharedDefaults instance = SharedDefaults.INSTANCE;
    }
}
