/*
 * Commands for starting or stopping sharing, including stopping while also resetting the replay
 * cache.
 */
package unnamed;

public enum SharingAction {
    START,

    STOP,

    STOP_AND_RESET_REPLAY_CACHE
}
