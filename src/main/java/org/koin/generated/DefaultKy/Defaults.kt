package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as v3a
/**
 * When ssoOpenIn is absent from the input, it decodes as "browser".
 */
@Serializable
data class Defaults(
    @v3a("ssoOpenIn")
    val ssoOpenIn: String = "browser",
)
