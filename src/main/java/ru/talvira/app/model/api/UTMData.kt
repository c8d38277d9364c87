/*
 * Holds the three UTM tags, with an empty preset and a fixed preset.
 */
package ru.talvira.app.model.api

data class UTMData(val utmCampaign: String, val utmMedium: String, val utmSource: String) {

    /**
     * False only when all three fields are blank.
     */
    fun isNotBlank() = !(utmCampaign.isBlank() && utmMedium.isBlank() && utmSource.isBlank())

    companion object {
        val EMPTY = UTMData("", "", "")
        val VSK = UTMData("recipe", "vsk", "referral")
    }
}
