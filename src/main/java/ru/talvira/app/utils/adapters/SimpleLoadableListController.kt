/*
 * Wraps one suspend loader as a single-page list controller with no loader element, so the list is
 * fetched at most once.
 */
package ru.talvira.app.utils.adapters

import ru.talvira.app.screens.AppScreen

class SimpleLoadableListController<T>(
    screen: AppScreen<*>,
    listAdapter: ListRecyclerViewAdapter<T>,
    private val doLoad: suspend () -> List<T>?
) : ALoadableListController<T>(
    screen = screen,
    listAdapter = listAdapter,
    loaderElement = null
) {
    /**
     * This is true only while nothing is loaded yet; newData is ignored.
     */
    override fun hasMorePages(alreadyLoaded: Int, newData: List<T>?): Boolean {
        return alreadyLoaded == 0
    }

    /**
     * Later page requests return an empty list without calling doLoad.
     */
    override suspend fun fetchPage(alreadyLoaded: Int): List<T>? {
        return if (alreadyLoaded == 0) doLoad() else emptyList()
    }
}
