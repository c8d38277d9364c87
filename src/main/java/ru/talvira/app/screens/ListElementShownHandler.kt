/*
 * Adapts HomeScreen.onListElementShown to a three-argument function value. invoke forwards the
 * adapter and both Int arguments unchanged, in order, through onListElementShown2.
 */
package ru.talvira.app.screens

import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

class ListElementShownHandler(
    private val receiver: HomeScreen
) : ((CommonRecyclerViewAdapter, Int, Int) -> Unit) {
    /**
     * Prints like the bound reference receiver::onListElementShown.
     */
    override fun toString(): String {
        return receiver::onListElementShown.toString()
    }

    override fun invoke(p1: CommonRecyclerViewAdapter, p2: Int, p3: Int) {
        onListElementShown2(p1, p2, p3)
    }

    fun onListElementShown2(p1: CommonRecyclerViewAdapter, p2: Int, p3: Int) {
        receiver.onListElementShown(p1, p2, p3)
    }
}
