/*
 * Concrete PlayerControlsBase that adds nothing; it only passes the player host to the base
 * constructor.
 */
package unnamed;

public final class DelegatingWrapper2 extends PlayerControlsBase {
    public DelegatingWrapper2(PlayerHost host) {
        super(host);
    }
}
