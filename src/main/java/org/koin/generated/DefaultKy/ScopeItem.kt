package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Scope entry. The no-argument constructor uses `openid`; a missing value deserializes to null.
 */
@Serializable
data class ScopeItem private constructor(private val type: String? = null) {
    /**
     * The primary constructor is private, so code can only create openid entries.
     */
    constructor() : this("openid")
}
