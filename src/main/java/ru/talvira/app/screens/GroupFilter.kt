/*
 * Returns true only for HomeScreen.AdapterBlock instances, and false for null.
 */
package ru.talvira.app.screens

object GroupFilter : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = p1 is HomeScreen.AdapterBlock
}
