/*
 * Reports that more pages exist only when the latest page is non-null and exactly pageSize long,
 * so a short or null page ends loading.
 */
package ru.talvira.app.utils.adapters

import kotlinx.coroutines.CoroutineScope

/**
 * Base simple paged list processor.
 */
abstract class ASimplePagedListProcessor<T>(
    coroutineScope: CoroutineScope,
    loaderElement: T?,
    protected val pageSize: Int
) : ALoadableListProcessor<T>(coroutineScope, loaderElement) {

    public override suspend fun computeCanLoadMore(alreadyLoaded: Int, newData: List<T>?) =
        newData != null && newData.size == pageSize
}
