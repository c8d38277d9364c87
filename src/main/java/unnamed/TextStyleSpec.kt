/*
 * Describes one text style as value data: font name, four insets, font family, color, weight and
 * italic flag. Each instance also gets a sequence number from a counter shared by the class and
 * guarded by a shared lock.
 */
package unnamed

class TextStyleSpec(
    val fontName: String,
    val startInset: Dimension,
    val topInset: Dimension,
    val endInset: Float,
    val bottomInset: Float,
    val fontFamily: FontFamilyRef,
    val colorValue: ColorValue,
    val weight: Int,
    val italic: Boolean,
) {
    /**
     * Takes the counter's current value and then increments it while holding instanceLock. So the
     * first instance gets 0 and the next gets 1. The id stays out of equals and hashCode.
     */
    val instanceId: Int = synchronized(instanceLock) { instanceCounter++ }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares all nine constructor values. Two specs built from the same arguments are equal
        // even though their instanceId values differ.
        return other is TextStyleSpec
                && fontName == other.fontName
                && startInset == other.startInset
                && topInset == other.topInset
                && endInset == other.endInset
                && bottomInset == other.bottomInset
                && fontFamily == other.fontFamily
                && colorValue == other.colorValue
                && weight == other.weight
                && italic == other.italic
    }

    override fun hashCode(): Int {
        // Combines the same nine values in the order equals checks them, multiplying by 31 before
        // each one is added.
        var result = fontName.hashCode()
        result = result * 31 + startInset.hashCode()
        result = result * 31 + topInset.hashCode()
        result = result * 31 + endInset.hashCode()
        result = result * 31 + bottomInset.hashCode()
        result = result * 31 + fontFamily.hashCode()
        result = result * 31 + colorValue.hashCode()
        result = result * 31 + weight.hashCode()
        result = result * 31 + italic.hashCode()
        return result
    }

    companion object {
        /**
         * Changed only inside the synchronized block above.
         */
        @JvmField var instanceCounter = 0
        @JvmField val instanceLock = LockHolder(28)
    }
}
