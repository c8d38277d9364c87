/*
 * Pairs the current stock with the stock level set for notification, both as floats.
 */
package ru.talvira.app.model.api

data class ApiReminderNotification(
    val currentStocks: Float,
    val notificationStocks: Float,
)
