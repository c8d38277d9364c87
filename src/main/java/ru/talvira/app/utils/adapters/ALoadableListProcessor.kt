/*
 * Merges each loaded page into the current list, keeping one trailing loader element only while
 * more data can be loaded.
 */
package ru.talvira.app.utils.adapters

import kotlinx.coroutines.CoroutineScope

abstract class ALoadableListProcessor<T>(
    coroutineScope: CoroutineScope,
    private val loaderElement: T?
) : AListProcessor<T>(coroutineScope) {
    // the last element of non-empty current data is the loader element and is replaced
    override suspend fun mergeData(
        currentData: List<T>,
        loadedData: List<T>,
        alreadyLoaded: Int,
        canBeLoadMore: Boolean
    ): List<T> = if (loaderElement == null) currentData + loadedData
    else if (currentData.isEmpty()) {
        if (canBeLoadMore) loadedData + loaderElement
        else loadedData
    } else {
        if (canBeLoadMore)
            // For example, [a, b, loader] plus [c] with more pages gives [a, b, c, loader].
            currentData.dropLast(1) + loadedData + loaderElement
        else currentData.dropLast(1) + loadedData
    }
}
