/*
 * Predicate that returns true for every argument, null included, so nothing is filtered out.
 */
package ru.talvira.app.screens.product

private object AcceptAllGalleryFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
