package ru.talvira.app.screens.product

import ru.talvira.app.model.storable.GalleryItem

/**
 * Matches video gallery entries only. Images give false.
 */
private object GalleryVideoFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is GalleryItem.Video
}
