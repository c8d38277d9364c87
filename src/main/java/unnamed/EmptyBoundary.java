/*
 * A BoundaryBase subclass that adds no fields or behavior.
 */
package unnamed;

public final class EmptyBoundary extends BoundaryBase {
}
