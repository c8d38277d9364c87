/*
 * Holds the nullable list of offers under the offers key, defaulting to null, with toString
 * printing it as Offers.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class OffersResponse(
    @SerializedName("offers") val offers: List<OfferData>? = null) {
    override fun toString(): String = "Offers(offers=$offers)"
}
