/*
 * Extends TypeBase without adding any members of its own.
 */
package unnamed;

public interface TypeMarker extends TypeBase {
}
