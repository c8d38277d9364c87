/*
 * Describes what a click triggers: optional URLs, a callback name, SSO data and an adaptive flag,
 * each null when absent.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName
/**
 * Gson and kotlinx.serialization both read the property names as JSON keys.
 */
@Serializable
data class Click(
    @field:SerializedName("browserUrl")
    val browserUrl: String? = null,
    @field:SerializedName("deeplinkUrl")
    val deeplinkUrl: String? = null,
    @field:SerializedName("nativeUrl")
    val nativeUrl: String? = null,
    @field:SerializedName("callback")
    val callback: String? = null,
    @field:SerializedName("sso")
    val sso: SsoModel? = null,
    @field:SerializedName("isAdaptive")
    val isAdaptive: Boolean? = null
)
