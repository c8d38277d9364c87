package unnamed;

/**
 * Loading this class also initializes SharedDefaults through its static block.
 */
public abstract class ViewDefaults {
    public static final int NO_ID = 0;

    static {
        // Forces initialization of the shared defaults instance.
        SharedDefaults instance = SharedDefaults.INSTANCE;
    }
}
