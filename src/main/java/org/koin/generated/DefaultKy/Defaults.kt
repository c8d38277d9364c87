/*
 * Carries default settings, where ssoOpenIn is "browser" unless a value is supplied.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName
@Serializable
data class Defaults(
    @SerializedName("ssoOpenIn")
    val ssoOpenIn: String = "browser",
)
