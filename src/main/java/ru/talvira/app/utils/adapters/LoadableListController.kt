/*
 * Supplies the paging decision and the loading call of ALoadableListController as lambdas, which
 * hasMorePages and fetchPage forward to.
 */
package ru.talvira.app.utils.adapters

import ru.talvira.app.screens.AppScreen

class LoadableListController<T>(
        screen: AppScreen<*>,
        listAdapter: ListRecyclerViewAdapter<T>,
        loaderElement: T?,
        private val checkCanLoadMore: (alreadyLoadedCount: Int, newData: List<T>?) -> Boolean,
        private val doLoad: suspend (alreadyLoadedCount: Int) -> List<T>?
): ALoadableListController<T>(screen, listAdapter, loaderElement) {

    /**
     * More pages are expected only when the last page held exactly pageSize items: with 30, a page
     * of 30 continues, while a page of 12 or null stops.
     */
    constructor(
            screen: AppScreen<*>,
            listAdapter: ListRecyclerViewAdapter<T>,
            loaderElement: T? = null,
            pageSize: Int = 30,
            doLoad: suspend (alreadyLoadedCount: Int) -> List<T>?
    ): this(screen, listAdapter, loaderElement, { _, newData -> newData?.size == pageSize }, doLoad)

    override fun hasMorePages(alreadyLoaded: Int, newData: List<T>?): Boolean =
            checkCanLoadMore(alreadyLoaded, newData)

    override suspend fun fetchPage(alreadyLoaded: Int): List<T>? =
            doLoad(alreadyLoaded)

}
