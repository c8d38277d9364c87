/*
 * A final PlayerControlsBase that only passes its host to super.
 */
package unnamed;

public final class ConstraintBase extends PlayerControlsBase {
    public ConstraintBase(PlayerHost host) {
        super(host);
    }
}
