/*
 * Keeps two corner strings and turns each into a map Point, parsing again on every read of lower
 * or upper.
 */
package ru.talvira.app.model.api

import com.yandex.mapkit.geometry.Point

data class YaEnvelope(
    val lowerCorner: String,
    val upperCorner: String
) {
    private fun toPoint(s: String): Point {
        val ss = s.split(' ').map { it.trim() }
        return if (ss.isNotEmpty() && ss.size == 2)
            Point(ss[1].toDouble(), ss[0].toDouble())
        else
            Point()
    }
    val lower get() = toPoint(lowerCorner)
    val upper get() = toPoint(upperCorner)
}
