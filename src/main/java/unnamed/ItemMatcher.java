/*
 * Contract for a test on an item plus a value that goes with it.
 */
package unnamed;

public interface ItemMatcher
{
    boolean matches(Object item);

    Object getValue();
}
