/*
 * Carries the six UTM campaign fields, each optional, with a preset empty instance and one fixed
 * referral preset.
 */
package ru.talvira.app.model.storable

data class UTMData(
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmTerm: String? = null,
    val utmContent: String? = null,
    val utmId: String? = null
) {
    /**
     * True only when every field is null or whitespace, so a source of " " still counts as blank.
     */
    fun isBlank() = utmSource.isNullOrBlank() && utmMedium.isNullOrBlank()
            && utmCampaign.isNullOrBlank() && utmTerm.isNullOrBlank()
            && utmContent.isNullOrBlank() && utmId.isNullOrBlank()


    companion object {
        // utm_source=referral&utm_medium=vsk&utm_campaign=recipe
        val EMPTY = UTMData()
        val VSK = UTMData(utmSource = "referral", utmMedium = "vsk", utmCampaign = "recipe")
    }
}
