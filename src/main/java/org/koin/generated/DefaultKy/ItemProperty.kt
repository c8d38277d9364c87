package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing JSON keys still deserialize.
 */
@Serializable
data class ItemProperty(
    @SerialName("offersUrl")
    val offersUrl: String? = null,
    // Вкл/выкл авто скролл у виджета
    @SerialName("autoScroll")
    val autoScroll: Boolean? = null,
    // время показа виджета
    @SerialName("showTime")
    val showTime: Float? = null,
)
