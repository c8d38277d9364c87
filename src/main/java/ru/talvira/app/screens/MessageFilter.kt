/*
 * Returns true only for HomeScreen.LargeSpacingItem instances, and false for null.
 */
package ru.talvira.app.screens

object MessageFilter : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.LargeSpacingItem
}
