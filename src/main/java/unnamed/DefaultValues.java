/*
 * Holds a constant zero and builds one CounterHolder during class initialization.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int zero;

    static {
        zero = 0;
        new CounterHolder(0);
    }
}
