package unnamed

import com.yandex.mapkit.geometry.Point

/** Pin of one pharmacy on the pharmacies map; pinId is its marker id. */
data class PharmacyPin(
    val pinId: String,
    val pharmacyId: Long,
    val selected: Boolean,
    val isFavorite: Boolean,
    val point: Point,
)
