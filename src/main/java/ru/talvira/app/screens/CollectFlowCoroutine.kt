/*
 * Suspending helper returning awaitValue on the screen's activeOrdersFlow.
 */
package ru.talvira.app.screens

suspend fun collectActiveOrders(screen: HomeScreen) = screen.activeOrdersFlow().awaitValue()
