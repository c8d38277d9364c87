package unnamed

import kotlinx.coroutines.launch
import ru.talvira.app.screens.pharmacies.AMapScreen

/** A map list loaded by one request: the loading row, then the items, or the "nothing found" row. */
class SinglePagePager(
    private val screen: AMapScreen,
    private val adapter: MapItemAdapter,
    private val loader: suspend () -> List<Any>?,
) : Pager {

    override fun load() {
        adapter.update(listOf(SortHeaderItem, LoadingItem))
        screen.launchScope().launch {
            val items = loader()
            adapter.update(if (items.isNullOrEmpty()) listOf(EmptyListItem()) else listOf(SortHeaderItem) + items)
        }
    }
}
