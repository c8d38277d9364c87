package unnamed

/** A value the map screen (AMapScreen) and its sheets share and change: the list's sort order. */
class CameraStateHolder(private val kind: Int) {
    @JvmField
    var value: Any? = null
}
