package ru.talvira.app.utils.adapters

import android.os.Bundle
import ru.talvira.app.screens.AppScreen

/**
 * Список с возможностью постраничной домогрузки
 */
open class PagedLoadableListController<T>(
        screen: AppScreen,
        listAdapter: AListRecyclerViewAdapter<T>,
        identity: (T) -> Long,
        loaderElement: Any? = null,
        suffixDataBuilder: (() -> Any?)? = null,
        pageSize: Int = 30,
        doLoad: suspend (alreadyLoadedCount: Int, suffix: Long?, pageSize: Int) -> Any
) : APagedLoadableListController<T, Long>(
        screen, listAdapter, identity, loaderElement, suffixDataBuilder, pageSize, doLoad) {

    /**
     * Ids are stored as a long array, so restoring gives a set, and null when the key is absent.
     */
    override fun restoreLoadedIds(bundle: Bundle, propertyName: String): Set<Long>? =
            bundle.getLongArray(propertyName)?.toSet()

    override fun saveLoadedIds(bundle: Bundle, propertyName: String, loadedIds: Set<Long>) {
        bundle.putLongArray(propertyName, loadedIds.toLongArray())
    }

}
