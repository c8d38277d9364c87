/*
 * Holds a value and an alpha and exposes them through ItemMetrics as bounds and scale, with a
 * timestamp that is always ColorUtils.unspecified. Equality and hashing cover both fields.
 */
package unnamed

import unnamed.ColorUtils

class BrushStyle(
    val value: i7a,
    val alpha: Float
) : ItemMetrics {
    override val timestamp get() = ColorUtils.unspecified

    override val bounds: StreamAdapters? get() = value

    override val scale: Float get() = alpha

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // Kotlin's compareTo on Float uses a total order, so NaN equals NaN and 0.0 differs from
        // -0.0, which matches Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
