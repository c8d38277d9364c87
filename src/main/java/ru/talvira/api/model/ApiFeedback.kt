/*
 * Carries a feedback message; every field is optional and defaults to null.
 */
package ru.talvira.api.model

data class ApiFeedback(
    val name: String? = null,
    val email: String? = null,
    val content: String? = null,
    val orderId: Long? = null,
    val productId: Long? = null
)
