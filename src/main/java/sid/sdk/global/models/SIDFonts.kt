/*
 * Keeps two optional font resource IDs and merges replacements into them, field by field.
 */
package sid.sdk.global.models

data class SIDFonts(
    val semiBoldResID: Int?,
    val mediumResID: Int?
) {
    // Подставляет новые значения; null оставляет текущее значение
    fun update(newSemiBoldResID: Int?, newMediumResID: Int?): SIDFonts {
        if (newSemiBoldResID == semiBoldResID && newMediumResID == mediumResID) {
            return this
        }
        // Example: (1, 2) updated with (null, 5) becomes (1, 5).
        return copy(
            semiBoldResID = newSemiBoldResID ?: semiBoldResID,
            mediumResID = newMediumResID ?: mediumResID
        )
    }
}
