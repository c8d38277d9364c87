/*
 * Holds a required token and URL, both non-null with no defaults.
 */
package ru.talvira.api.model

data class ApiAuthMobileIDResponse(
    val token: String,
    val url: String
)
