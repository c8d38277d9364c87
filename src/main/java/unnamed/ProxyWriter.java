/*
 * Player controls subclass that only forwards its host to the base constructor.
 */
package unnamed;

public final class ProxyWriter extends PlayerControlsBase
{
    public ProxyWriter(final PlayerHost playerHost) {
        super(playerHost);
    }
}
