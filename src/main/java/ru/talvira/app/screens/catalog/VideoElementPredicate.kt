/*
 * Tests whether a value is a video element of a gallery target screen.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.logic.navigation.TargetScreen

internal object VideoElementPredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is TargetScreen.Gallery.Element.VideoElement
    }
}
