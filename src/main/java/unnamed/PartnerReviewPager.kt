package unnamed

import ru.talvira.app.screens.menu.PartnerReviewListScreen

internal class PartnerReviewPager(
    private val screen: PartnerReviewListScreen,
    state: MutableListState,
    private val filter: SwitchFunction,
    private val fetcher: FunctionMap<Int, Int, FilteredLoadJob>
) : BaseListPresenter(screen, state, ItemDiffCallback) {
    private val pageSize = 30
    private val seenItems = HashSet<Any>()

    override fun canReplace(o: Any): Boolean {
        // Items the filter maps to null are always accepted; otherwise only the first item per
        // key.
        return filter.invoke(o)?.let {
            seenItems.add(it)
        } ?: true
    }

    override fun loadPage(i: Int, i1: FilteredLoadJob?): Any {
        // Converts the item offset to a page index, e.g. offset 60 gives page 2.
        val i2 = i / pageSize
        return fetcher.invoke(Integer.valueOf(i2), Integer.valueOf(pageSize), i1)
    }

    override fun prepareItems(
        list: ArrayList<Any>,
        i: Int
    ): List<Any> {
        // An empty first page gets no header rows, so the list stays empty.
        if (i == 0 && list.isEmpty()) return emptyList()

        return if (i == 0) {
            buildList<Any> {
                add(SummaryReviewItem(screen.partner.rating, screen.partner.image))
                add(NoteItem(true))
                // The sort row appears only with at least two reviews.
                if (list.size > 1)
                    add(PartnerReviewItem(screen.sort))
                addAll(list)
            }
        } else list
    }

    override fun reset() {
        // Clears seen keys so a reloaded first page is not filtered out.
        seenItems.clear()
        super.reset()
    }

    override fun handleResult(i: Int, list: List<Any>?): Boolean {
        // True only for a page of exactly 30 items; null counts as 0.
        return (list?.size ?: 0) == pageSize
    }
}
