/*
 * Function object that forwards the CommonRecyclerViewAdapter of a scrolled list unchanged to
 * screen.onListScrolled.
 */
package ru.talvira.app.screens

import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

private class OnListScrolledFunction(private val screen: HomeV2Screen) : (CommonRecyclerViewAdapter) -> Unit {
    override fun invoke(p1: CommonRecyclerViewAdapter) = screen.onListScrolled(p1)
}
