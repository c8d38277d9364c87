package unnamed

import kotlinx.coroutines.launch
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * A map list loaded page by page: the next page is asked for when the last row comes into view,
 * until a page comes back empty.
 */
class PagedPager(
    private val screen: AMapScreen,
    private val adapter: MapItemAdapter,
    private val initialKey: InitialPageKey,
    private val nextKey: (Int, Int) -> Int,
    private val loader: suspend (Int) -> List<Any>?,
) : Pager {

    private var loaded = ArrayList<Any>()
    private var nextStart: Int? = null
    private var loading = false

    override fun load() {
        loaded = ArrayList()
        nextStart = initialKey.START
        loading = false
        loadNext()
    }

    /** Asked for by the list's binder when it binds the loading row at the end. */
    fun loadNext() {
        val start = nextStart ?: return
        if (loading) return
        loading = true
        adapter.update(listOf(SortHeaderItem) + loaded + LoadingItem)
        val list = loaded
        screen.launchScope().launch {
            val page = loader(start).orEmpty()
            if (list !== loaded) return@launch
            loading = false
            loaded.addAll(page)
            nextStart = if (page.isEmpty()) null else nextKey(start, page.size)
            adapter.update(
                when {
                    loaded.isEmpty() -> listOf(EmptyListItem())
                    nextStart == null -> listOf(SortHeaderItem) + loaded
                    else -> listOf(SortHeaderItem) + loaded + LoadingItem
                }
            )
        }
    }
}
