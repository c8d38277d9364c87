/*
 * Returns true only for HomeScreen.PressItem instances, and false for null.
 */
package ru.talvira.app.screens

object ItemTypeFilter : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.PressItem
}
