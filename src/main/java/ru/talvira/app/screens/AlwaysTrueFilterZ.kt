/*
 * Accepts every value, including null, by returning true unconditionally.
 */
package ru.talvira.app.screens

object AlwaysTrueFilterZ : ((Any?) -> Boolean) {
    override fun invoke(p1: Any?): Boolean = true
}
