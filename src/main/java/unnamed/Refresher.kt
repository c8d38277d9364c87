package unnamed

/** A list that can be loaded again from its start, and whose pending loading step can be stopped. */
interface Refresher {
    fun refresh()

    fun stop()
}
