/*
 * Adds page-by-page loading to the header/footer adapter: binding the last row calls loadPage,
 * which fetches the next page number through getPage, then passes the result to isLastPage and
 * apply before calling flush. loadPage does nothing until setPagination has supplied all three
 * callbacks. A paginationId counter, bumped by reset and setPagination, tags each run so that
 * pages from an older run are discarded.
 */
package ru.cyrafen.talvira.utils.adapters

import android.view.View
import kotlinx.coroutines.Deferred
import ru.cyrafen.talvira.utils.asyncUI

open class PaginationRecyclerViewAdapter<Header, Item, Footer, PageData>(
    headerLayoutRID: Int,
    itemLayoutRId: Int,
    footerLayoutRID: Int,
    headerIdProvider: ((Header) -> Long)?,
    itemIdProvider: ((Item) -> Long)?,
    footerIdProvider: ((Footer) -> Long)?,
    headerBinder: ((View, Int, Header) -> Unit)?,
    itemBinder: ((View, Int, Item) -> Unit)?,
    footerBinder: ((View, Int, Footer) -> Unit)?
) : HeaderFooterRecyclerViewAdapter<Header, Item, Footer>(
    headerLayoutRID,
    itemLayoutRId,
    footerLayoutRID,
    headerIdProvider,
    itemIdProvider,
    footerIdProvider,
    headerBinder,
    itemBinder,
    footerBinder
) {
    /**
     * True from the start of a load until its run is finished, which keeps a second load from
     * starting at the same time.
     */
    var loading = false
        private set
    /**
     * Page number for the next getPage call; it is read and then incremented, so setPagination(1,
     * ...) makes the first request for page 1 and the next one for page 2.
     */
    private var loadedPagesCount = 1
    private var hasMorePages = true
    private var paginationId = 0
    private var getPage: (suspend (pageNumber: Int) -> Deferred<PageData>)? = null
    private var isLastPage: ((PageData) -> Boolean)? = null
    private var apply: ((PaginationRecyclerViewAdapter<Header, Item, Footer, PageData>, PageData) -> Unit)? =
        null

    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        // Binding the final position starts the next page, so scrolling to the end drives loading;
        // the guards in loadPage stop repeated binds from starting extra loads.
        if (position == itemCount - 1) loadPage()
    }

    fun loadPage() {
        if (getPage == null || isLastPage == null || apply == null) {
            return
        }
        if (!hasMorePages || loading) {
            return
        }
        loading = true
        val paginationId = this.paginationId
        asyncUI {
            getPage!!(loadedPagesCount++).await().let { page ->
                // Drop the page if the pagination was reset or replaced while it was loading
                if (this@PaginationRecyclerViewAdapter.paginationId == paginationId) {
                    hasMorePages = !isLastPage!!(page)
                    apply!!(this@PaginationRecyclerViewAdapter, page)
                    flush()
                }
            }
            // Cleared only if no reset or setPagination happened during the await, since those clear
            // it themselves and a newer load may already be running.
            if (this@PaginationRecyclerViewAdapter.paginationId == paginationId) loading = false
        }
    }

    fun reset() {
        items = emptyList()
        // Numbering restarts at 0 rather than the default of 1, and the callbacks are kept, so the
        // next loadPage asks the same source for page 0.
        loadedPagesCount = 0
        hasMorePages = true
        loading = false
        paginationId++
    }

    fun setPagination(loadedPagesCount: Int,
                      getPage: suspend (Int) -> Deferred<PageData>,
                      isLastPage: (PageData) -> Boolean,
                      apply: (PaginationRecyclerViewAdapter<Header, Item, Footer, PageData>, PageData) -> Unit) {
        this.loadedPagesCount = loadedPagesCount
        this.getPage = getPage
        this.isLastPage = isLastPage
        this.apply = apply
        hasMorePages = true
        loading = false
        // Any page still loading under the previous callbacks is now ignored.
        paginationId++
    }
}
