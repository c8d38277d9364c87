/*
 * Wraps a numeric font weight, checked against 1..1000 when constructed, and orders weights by
 * comparing that number. The companion holds shared named weights and an ascending list of all
 * nine standard steps.
 */
package unnamed

data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        if (weight !in 1..1000) {
            a55.a("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }

    fun compareWeight(other: FontWeight): Int =
        weight.compareTo(other.weight)

    override fun compareTo(other: FontWeight): Int = compareWeight(other)

    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Light = FontWeight(300)
        // These aliases are the very same instances as Normal, Medium and SemiBold.
        val Regular = Normal
        val Medium2 = Medium
        val SemiBold2 = SemiBold
        val Bold = FontWeight(700)
        // Nine entries from 100 to 900 in steps of 100, ascending, reusing the named instances for
        // 300 through 700.
        val AllWeights: List<FontWeight> = listOf(
            FontWeight(100),
            FontWeight(200),
            FontWeight.Light,
            FontWeight.Regular,
            FontWeight.Medium2,
            FontWeight.SemiBold2,
            FontWeight.Bold,
            FontWeight(800),
            FontWeight(900)
        )
    }
}
