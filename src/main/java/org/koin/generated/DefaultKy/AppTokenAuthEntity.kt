/*
 * Serializable record of an app token, its expiry time and a nullable auth type, under matching
 * serial names.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import sid.sdk.global.models.TypeAuthModel

@Serializable
data class AppTokenAuthEntity(
    @SerialName("token")
    val token: String,
    @SerialName("expiresTime")
    val expiresTime: Long,
    @SerialName("typeAuth")
    val typeAuth: TypeAuthModel?
)
