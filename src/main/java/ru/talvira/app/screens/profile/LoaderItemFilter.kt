/*
 * Predicate that matches only the loader elements of the presenter's list.
 */
package ru.talvira.app.screens.profile

object LoaderItemFilter : (Any) -> Boolean {
    override fun invoke(arg: Any): Boolean {
        return (arg is AReviewPresenter.LoaderItem)
    }
}
