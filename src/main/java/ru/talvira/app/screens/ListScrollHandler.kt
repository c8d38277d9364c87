/*
 * Adapts HomeScreen.onListScrolled to a function value taking the scrolled adapter. invoke passes
 * that adapter through onListScrolled2 to the screen.
 */
package ru.talvira.app.screens

import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

class ListScrollHandler(
    private val receiver: HomeScreen
) : ((CommonRecyclerViewAdapter) -> Unit) {
    /**
     * Prints like the bound reference receiver::onListScrolled.
     */
    override fun toString(): String {
        return receiver::onListScrolled.toString()
    }

    override fun invoke(p1: CommonRecyclerViewAdapter) {
        onListScrolled2(p1)
    }

    fun onListScrolled2(p1: CommonRecyclerViewAdapter) {
        receiver.onListScrolled(p1)
    }
}
