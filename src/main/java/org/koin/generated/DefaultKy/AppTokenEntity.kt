/*
 * Serializable record of a token, its expiresTime value and a nullable typeAuth, with JSON keys
 * matching the property names.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

@Serializable
data class AppTokenEntity(
    @SerialName("token")
    val token: String,
    @SerialName("expiresTime")
    val expiresTime: Long,
    @SerialName("typeAuth")
    val typeAuth: TypeAuthModel?
)
