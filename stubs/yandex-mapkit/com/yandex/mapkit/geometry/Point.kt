// Stand-in for Yandex MapKit (not served by the registry): a geographic point, latitude first.
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double) : java.io.Serializable {
    constructor() : this(0.0, 0.0)

    override fun equals(other: Any?): Boolean =
        this === other || other is Point && latitude == other.latitude && longitude == other.longitude

    override fun hashCode(): Int = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String = "Point(latitude=$latitude, longitude=$longitude)"
}
