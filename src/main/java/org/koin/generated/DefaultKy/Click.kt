package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as v3a
/**
 * Every field defaults to null, so a payload that lacks any of these keys still deserializes.
 */
@Serializable
data class Click(
    @field:v3a("browserUrl")
    val browserUrl: String? = null,
    @field:v3a("deeplinkUrl")
    val deeplinkUrl: String? = null,
    @field:v3a("nativeUrl")
    val nativeUrl: String? = null,
    @field:v3a("callback")
    val callback: String? = null,
    @field:v3a("sso")
    val sso: SsoModel? = null,
    @field:v3a("isAdaptive")
    val isAdaptive: Boolean? = null
)
