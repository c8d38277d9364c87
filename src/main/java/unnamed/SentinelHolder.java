/*
 * Holds an int value; one shared sentinel wraps a fresh unique Object.
 */
package unnamed;

public final class SentinelHolder {
    public static final CompatId sentinel = new CompatId(new Object());
    public final int value;

    public SentinelHolder(int value) {
        this.value = value;
    }
}
