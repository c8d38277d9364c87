package unnamed

/**
 * A screen with work of its own (playback, tracking) that Navigator.stopAll stops.
 */
interface Stoppable {
    fun stop()
}
