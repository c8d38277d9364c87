/*
 * Predicate that is true only for AProductController.LoaderItem instances, so null gives false.
 */
package ru.talvira.app.screens.product

object LoaderItemPresenterFilter : (Any?) -> Boolean {

    override fun invoke(value: Any?): Boolean {
        return value is AProductController.LoaderItem
    }
}
