/*
 * Contract for items that expose a name string through getName.
 */
package unnamed;

public interface NamedItem {
    String getName();
}
