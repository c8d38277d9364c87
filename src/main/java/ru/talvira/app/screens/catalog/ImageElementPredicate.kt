/*
 * Tests whether a value is an image element of a gallery target screen.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.logic.navigation.TargetScreen

internal object ImageElementPredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is TargetScreen.Gallery.Element.ImageElement
    }
}
