/*
 * Immutable pair of fractional stock levels: current and notification amounts.
 */
package ru.talvira.api.model

data class ApiReminderNotification(
    val currentStocks: Float,
    val notificationStocks: Float
)
