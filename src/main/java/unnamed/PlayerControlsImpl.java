/*
 * Concrete player controls that only pass the player host on to the base class.
 */
package unnamed;

public final class PlayerControlsImpl extends PlayerControlsBase {
    public PlayerControlsImpl(final PlayerHost playerhost) {
        super(playerhost);
    }
}
