/*
 * Groups a connection, a store and a connected flag with a ReferenceCounter owned by this holder.
 */
package unnamed;

public final class ChannelHolder implements ConnectionOwner {
    public MultiModeFunction connection;
    public ViewActionFunction store;
    public boolean connected;

    public final ReferenceCounter connectionHandler = new ReferenceCounter(this);
}
