/*
 * Holds a single URL for sharing the cart.
 */
package ru.talvira.api.model

data class ApiCartShare(
    val url: String
)
