/*
 * Pairs a message id and timestamp with a success flag; all required.
 */
package ru.cyrafen.talvira.model

data class SendMessageResponse(
    val messageId: String,
    val timestamp: Long,
    val success: Boolean
)
