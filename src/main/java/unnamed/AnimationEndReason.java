/*
 * Enumerates the two ways an animation can end: reaching a bound, or finishing.
 */
package unnamed;

public enum AnimationEndReason {
    BoundReached,
    Finished;

    AnimationEndReason() {
    }
}
