/*
 * Serializable token-exchange response whose fields all default to null, so a payload missing any
 * key still decodes.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ExchangeTokenResponse(
    val accessToken: String? = null,

    val scope: List<ScopeItem>? = null,

    val tokenType: String? = null,

    val expiresIn: Int? = null
)
