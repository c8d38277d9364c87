/*
 * Returns true only for HomeScreen.EntryPointHeader instances, and false for null.
 */
package ru.talvira.app.screens

object NamedItemFilter : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.EntryPointHeader
}
