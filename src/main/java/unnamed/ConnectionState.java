/*
 * Two-state enum for whether a connection is up or down.
 */
package unnamed;

public enum ConnectionState {
    CONNECTED,
    DISCONNECTED;

    ConnectionState() {}
}
