/*
 * Fixes the paged controller's identity type to Long? and keeps the set of loaded ids in a Bundle
 * as a long array.
 */
package ru.talvira.app.utils.adapters

import android.os.Bundle
import ru.talvira.app.screens.AppScreen

/**
 * Список с возможностью постраничной домогрузки
 */
open class PagedLoadableListController<T>(
        screen: AppScreen<*>,
        listAdapter: AListRecyclerViewAdapter<T>,
        identity: (T) -> Long?,
        loaderElement: T? = null,
        suffixDataBuilder: (() -> List<T>?)? = null,
        pageSize: Int = 30,
        doLoad: suspend (page: Int, pageSize: Int) -> List<T>?
) : APagedLoadableListController<T, Long?>(
        screen, listAdapter, identity, loaderElement, suffixDataBuilder, pageSize, doLoad) {

    override fun restoreLoadedIds(bundle: Bundle, propertyName: String): Set<Long?>? =
            bundle.getLongArray(propertyName)?.toSet()

    override fun saveLoadedIds(bundle: Bundle, propertyName: String, loadedIds: Set<Long?>) {
        // Null ids are dropped before saving, so {5, null, 9} is saved as [5, 9] and restored as
        // {5, 9}; restore gives null when the key is absent.
        bundle.putLongArray(propertyName, loadedIds.filterNotNull().toLongArray())
    }

}
