/*
 * Marker interface that adds no members to AnimationState.
 */
package unnamed;

public interface ScreenMarker extends AnimationState {
}
