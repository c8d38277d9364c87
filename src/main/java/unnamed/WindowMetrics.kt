/*
 * Holds window bounds and density; bounds returns a new Rect on each read, built from the stored
 * Bounds.
 */
package unnamed

import android.graphics.Rect

class WindowMetrics(
    val _bounds: Bounds,
    val density: Float
) {

    constructor(rect: Rect, density: Float) : this(Bounds(rect), density)

    val bounds: Rect
        get() = Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    /**
     * Equality and hash use both fields, the hash being density's hash plus 31 times the bounds
     * hash.
     */
    override fun hashCode(): Int = density.hashCode() + _bounds.hashCode() * 31

    override fun toString(): String = "WindowMetrics(_bounds=$_bounds, density=$density)"
}
