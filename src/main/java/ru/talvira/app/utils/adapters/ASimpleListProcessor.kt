/*
 * Turns the paged processor into a single load: the first fetch calls loadInitial, later fetches
 * yield an empty list, and more loading is offered only while nothing is loaded.
 */
package ru.talvira.app.utils.adapters

import kotlinx.coroutines.CoroutineScope

/**
 * Base simple (single page) list processor.
 */
abstract class ASimpleListProcessor<T>(coroutineScope: CoroutineScope) : AListProcessor<T>(coroutineScope) {

    override suspend fun computeCanLoadMore(alreadyLoaded: Int, newData: List<T>?) = alreadyLoaded == 0

    final override suspend fun fetchPage(alreadyLoaded: Int): List<T>? {
        return if (alreadyLoaded == 0) loadInitial() else emptyList()
    }

    abstract suspend fun loadInitial(): List<T>?
}
