/*
 * Matches only CartScreen.ControlsBlock instances; any other object or null gives false.
 */
package ru.cyrafen.talvira.screens.cart

internal object ControlsBlockFilter : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean = o is CartScreen.ControlsBlock
}
