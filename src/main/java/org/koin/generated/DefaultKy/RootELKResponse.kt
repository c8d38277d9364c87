package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as v3a
/**
 * Both fields default to null, so an empty object yields an instance with neither set.
 */
@Serializable
data class RootELKResponse(
    @field:v3a("property")
    val partnerProperty: PartnerProperty? = null,
    @field:v3a("sections")
    val sections: List<ItemModel>? = null
)
