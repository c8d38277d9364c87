/*
 * Declares a type that adds no members of its own to ProductSection.
 */
package unnamed;

public interface ApiCallbacks extends ProductSection {
}
