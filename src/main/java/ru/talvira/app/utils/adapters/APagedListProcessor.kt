/*
 * Turns the offset-based fetch into numbered pages of pageSize items. Elements whose id was
 * already loaded are dropped, with the seen ids kept in loadedIds. reload clears those ids before
 * reloading, so that elements can appear again.
 */
package ru.talvira.app.utils.adapters

import kotlinx.coroutines.CoroutineScope

abstract class APagedListProcessor<T, I>(
    coroutineScope: CoroutineScope,
    loaderElement: T? = null,
    pageSize: Int = 30
) : ASimplePagedListProcessor<T>(coroutineScope, loaderElement, pageSize) {
    abstract suspend fun fetchPage(page: Int, pageSize: Int): List<T>?
    abstract fun getElementId(element: T): I?

    private val loadedIds: MutableSet<Any> = HashSet()

    final override suspend fun fetchPage(alreadyLoaded: Int): List<T>? {
        // Integer division: with pageSize 30, 65 loaded items request page 2.
        val page = alreadyLoaded / pageSize
        return fetchPage(page, pageSize)
    }

    override suspend fun prepareLoadedData(loadedData: List<T>): List<T> =
        loadedData.filter { isUniqueElement(it) }

    override fun reload(onPageLoadDone: (suspend (Int) -> Unit)?) {
        loadedIds.clear()
        super.reload(onPageLoadDone)
    }

    /**
     * Elements with a null id are always kept; for any other id only the first occurrence passes.
     */
    private fun isUniqueElement(element: T): Boolean {
        getElementId(element)?.let {
            if (!loadedIds.add(it))
                return false
        }
        return true
    }

    /**
     * Removes every element whose id equals elementId and returns the remaining count. If the id
     * was never recorded, the list is left unchanged and its size is returned.
     */
    fun removeElement(elementId: Any): Int {
        val data = items.value ?: return 0
        if (!loadedIds.remove(elementId))
            return data.size
        val newData = data.filter { getElementId(it) != elementId }
        if (newData != data) {
            loadedCount--
            mutableItems.value = newData
            if (newData.isEmpty()) {
                loadingState.value = AListProcessor.LoadingState.Empty
            }
        }
        return newData.size
    }
}
