/*
 * Exposes the screen's canceledCollapsed flag as a delegating mutable property reference.
 */
package ru.cyrafen.talvira.screens.profile

import kotlin.reflect.KMutableProperty0

private class CanceledCollapsedProperty(screen: OrderListScreen) : KMutableProperty0<Boolean> by screen::canceledCollapsed
