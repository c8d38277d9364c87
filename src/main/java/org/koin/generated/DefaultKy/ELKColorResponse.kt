/*
 * A serializable color with an optional hex string and transparency; fields missing from the input
 * decode to null.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ELKColorResponse(
    @SerialName("hex")
    val hex: String? = null,
    @SerialName("transparent")
    val transparent: Float? = null
)
