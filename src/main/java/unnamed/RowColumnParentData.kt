/*
 * Holds a child's weight, fill flag and cross-axis alignment, with value equality over these three
 * fields.
 */
package unnamed

class RowColumnParentData() {

    var weight: Float = 0f

    var fill: Boolean = true

    var crossAxisAlignment: CrossAxisAlignment? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? RowColumnParentData ?: return false

        // compareTo makes NaN equal to NaN and 0f differ from -0f, which agrees with
        // Float.hashCode, so equal objects hash alike.
        return weight.compareTo(otherModifier.weight) == 0 &&
            fill == otherModifier.fill &&
            crossAxisAlignment == otherModifier.crossAxisAlignment
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        // flowLayoutData is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=$weight, fill=$fill, " +
            "crossAxisAlignment=$crossAxisAlignment, flowLayoutData=${null})"
    }
}
