/*
 * Logout result, carrying a cart id that may be null.
 */
package ru.talvira.api.model

data class ApiLogoutResponse(
    val cartId: String?
)
