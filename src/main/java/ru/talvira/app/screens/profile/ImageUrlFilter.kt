/*
 * Predicate over URL strings that accepts every value given.
 */
package ru.talvira.app.screens.profile

object ImageUrlFilter : (String) -> Boolean {
    override fun invoke(arg: String): Boolean = true
}
