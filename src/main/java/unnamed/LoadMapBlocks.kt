package unnamed

/** Whether a map load (AMapScreen.onLoadMap) must leave an empty result's panels alone: it never must. */
class LoadMapBlocks(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = false
}
