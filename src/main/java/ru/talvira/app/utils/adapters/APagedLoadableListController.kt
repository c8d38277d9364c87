/*
 * Adds page-based fetching and duplicate filtering to a loadable list controller. fetchPage turns
 * the loaded count into a page index for doLoad, and a full page means more may follow.
 * isElementAccepted drops items whose identity key was already seen; those keys are cleared on
 * reset and kept in a Bundle by the subclass save and restore methods.
 */
package ru.talvira.app.utils.adapters

import android.os.Bundle
import ru.talvira.app.screens.AppScreen

abstract class APagedLoadableListController<T, I>(
    screen: AppScreen<*>,
    listAdapter: AListRecyclerViewAdapter<T>,
    private val identity: (T) -> I,
    loaderElement: T?,
    suffixDataBuilder: (() -> List<T>?)?,
    private val pageSize: Int,
    private val doLoad: suspend (Int, Int) -> List<T>?
) : ALoadableListController<T>(screen, listAdapter, loaderElement, suffixDataBuilder) {

    private val loadedIds = HashSet<I>()

    override fun resetState() {
        loadedIds.clear()
        super.resetState()
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        loadedIds.clear()
        loadedIds.addAll(restoreLoadedIds(bundle, "ListControllerLoadedIds") ?: emptySet())
    }

    abstract fun restoreLoadedIds(bundle: Bundle, propertyName: String): Set<I>?

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        saveLoadedIds(bundle, "ListControllerLoadedIds", loadedIds)
    }

    abstract fun saveLoadedIds(bundle: Bundle, propertyName: String, loadedIds: Set<I>)

    override fun hasMorePages(alreadyLoaded: Int, newData: List<T>?): Boolean {
        // With pageSize 20, a page of 20 items allows another fetch, while 7 items or null stops
        // loading.
        return newData != null && newData.size == pageSize
    }

    fun loadMore(amount: Int) {
        loadedCount += amount
    }

    override fun isElementAccepted(element: T): Boolean {
        val loaded = identity(element)
        @Suppress("SENSELESS_COMPARISON")
        if (loaded != null && !loadedIds.add(loaded)) return false
        return true
    }

    /**
     * Uses integer division, so alreadyLoaded 45 with pageSize 20 asks for page 2.
     */
    override suspend fun fetchPage(alreadyLoaded: Int): List<T>? {
        // Page index and page size
        return doLoad(alreadyLoaded / pageSize, pageSize)
    }
}
