/*
 * Looks up a value by TypeKey; fetchValue returns the result as a plain Object.
 */
package unnamed;

public interface ValueProvider {
    Object fetchValue(TypeKey typeKey);
}
