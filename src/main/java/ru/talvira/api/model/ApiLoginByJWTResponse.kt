/*
 * JWT login result: api key and state, with optional access token and external user id.
 */
package ru.talvira.api.model

data class ApiLoginByJWTResponse(
    val apiKey: String,
    val state: String,
    val accessToken: String?,
    val externalUserId: String?
)
