/*
 * Returns true only for HomeScreen.DefaultSpacingItem instances, and false for null.
 */
package ru.talvira.app.screens

object LabelFilter : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.DefaultSpacingItem
}
