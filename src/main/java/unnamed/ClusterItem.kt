package unnamed

/**
 * An item drawn as a map pin: a cluster or a pharmacy. pinId is kept as the placemark's user data.
 */
interface ClusterItem {
    val pinId: String
    val latitude: Double
    val longitude: Double
}
