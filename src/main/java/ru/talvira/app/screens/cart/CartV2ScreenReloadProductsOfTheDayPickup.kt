/*
 * Gives a settable reference to overrideShowPickiupProductsOfTheDay, so callers can read and write
 * it on this screen.
 */
package ru.talvira.app.screens.cart

import kotlin.reflect.KMutableProperty0

private val CartV2Screen.pickupProductsOfTheDayOverride: KMutableProperty0<Boolean>
    get() = this::overrideShowPickiupProductsOfTheDay
