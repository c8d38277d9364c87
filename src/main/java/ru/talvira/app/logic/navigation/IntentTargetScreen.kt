/*
 * Lists the five screens an incoming intent can be routed to.
 */
package ru.talvira.app.logic.navigation

enum class IntentTargetScreen {
    Home,
    Cart,
    ProductDetails,
    ReminderDetails,
    OrderDetails,
}
