/*
 * Function object that routes an adapter and two Int arguments to screen.onListElementShown,
 * keeping them in the same order.
 */
package ru.talvira.app.screens

import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

private class OnListElementShownFunction(private val screen: HomeV2Screen) : (CommonRecyclerViewAdapter, Int, Int) -> Unit {
    override fun invoke(p1: CommonRecyclerViewAdapter, p2: Int, p3: Int) = screen.onListElementShown(p1, p2, p3)
}
