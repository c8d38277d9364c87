/*
 * Holds a single non-null URL string for sharing an order.
 */
package ru.talvira.api.model

data class ApiOrderShare(
    val url: String
)
