/*
 * Top-level response: partner property under JSON key "property" plus sections, both null when
 * missing.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName
@Serializable
data class RootELKResponse(
    @field:SerializedName("property")
    val partnerProperty: PartnerProperty? = null,
    @field:SerializedName("sections")
    val sections: List<ItemModel>? = null
)
