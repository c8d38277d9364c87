/*
 * Loads product reminders through the screen's rpc client, passing no product id.
 */
package ru.talvira.app.screens.catalog

internal suspend fun AProductDetailScreen.loadReminders() =
    rpc().getProductReminders()
