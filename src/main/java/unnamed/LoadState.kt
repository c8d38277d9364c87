package unnamed

/** How a list's last load ended (ErrorState carries the message of a failed one). */
interface LoadState {
    /** The page was loaded and published. */
    object Loaded : LoadState

    /** The page could not be loaded. */
    object Error : LoadState
}
