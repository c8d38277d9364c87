/*
 * A mutable int field starting at zero, with no accessors or checks.
 */
package unnamed;

public final class Counter {
    public int value;
}
