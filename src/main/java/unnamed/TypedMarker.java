/*
 * Declares no members of its own beyond those of ValueProvider.
 */
package unnamed;

public interface TypedMarker extends ValueProvider {
}
