/*
 * Holds a map cluster's id, item count and position, and exposes the point's coordinates as the
 * ClusterItem latitude and longitude.
 */
package unnamed

import com.yandex.mapkit.geometry.Point

class PinCluster(
    override val pinId: String,
    val count: Int,
    val point: Point
) : ClusterItem {
    override val latitude: Double get() = point.latitude
    override val longitude: Double get() = point.longitude

    /**
     * Equality covers all three fields, matching hashCode.
     */
    override fun equals(other: Any?) = this === other || other is PinCluster && pinId == other.pinId && count == other.count && point == other.point
    override fun hashCode() = 31 * (31 * pinId.hashCode() + count) + point.hashCode()
    override fun toString() = "Cluster(pinId=$pinId, count=$count, point=$point)"
}
