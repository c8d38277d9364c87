/*
 * Map cluster value: pin id, coordinates, count and region flag.
 */
package unnamed

data class Cluster(
    override val pinId: String,
    val count: Int,
    val isRegion: Boolean,
    override val latitude: Double,
    override val longitude: Double,
) : ClusterItem
