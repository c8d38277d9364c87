/*
 * Adds no members; it tags ModifierNode types by type alone.
 */
package unnamed;

public interface DependencyMarker extends ModifierNode {}
