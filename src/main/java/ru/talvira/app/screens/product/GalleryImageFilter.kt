/*
 * Predicate accepting only GalleryItem.Image values; videos, other objects and null fail.
 */
package ru.talvira.app.screens.product

import ru.talvira.app.model.storable.GalleryItem

private object GalleryImageFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is GalleryItem.Image
}
