/*
 * Returns true only for HomeScreen.MoreItem instances, and false for null.
 */
package ru.talvira.app.screens

object HandlerItemFilterSecond : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.MoreItem
}
