/*
 * Predicate that matches review list items, whatever their type argument.
 */
package ru.talvira.app.screens.profile

object ReviewItemFilter : (Any) -> Boolean {
    override fun invoke(arg: Any): Boolean = (arg is ReviewItem<*>)
}
