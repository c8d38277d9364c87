/*
 * Reacts to pager scroll and selection events for one of three owners, chosen by the kind value
 * set at construction. For the image viewer, it stops video once paging starts, records the
 * selected picture and rebuilds the thumbnails. For the order list, it swaps in the selected
 * page's adapter and toggles the filter panel, the economy banner and swipe handling. For a layout
 * manager, it passes each visible child's page offset to the PageTransform held in payload.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.catalog.AnImageViewerScreen
import ru.talvira.app.screens.order.OrderListScreen

// Page callback shared by the image viewer (0), the order list tabs (1) and page transforms (2)
class ScreenPageListener : PageChangeCallback {
    /**
     * Selects the branch in each callback. Only 0, 1 and 2 have behaviour, and any other value
     * ignores every event.
     */
    val kind: Int
    val owner: Any
    /**
     * The screen binding for kinds 0 and 1, or the PageTransform for kind 2. The layout-manager
     * constructor leaves it null, so no transform runs until it is assigned.
     */
    var payload: Any? = null

    /**
     * Kind 2: owner is the layout manager whose children get transformed.
     */
    constructor(layoutManager: PagerLayoutManager) : super() {
        kind = 2
        owner = layoutManager
    }

    /**
     * Kinds 0 and 1: owner is the screen, cast on each event to the viewer or order list screen
     * that matches the kind.
     */
    constructor(kind: Int, binding: ScreenBinding, screen: AppScreen<*>) : super() {
        this.kind = kind
        owner = screen
        payload = binding
    }

    private fun onPageSelectedActionOptionalPager2(position: Int) {}

    private fun onPageSelectedActionOptionalRecyclerView(position: Int) {}

    override fun onScrollStateChanged(state: Int) {
        when (kind) {
            0 -> {
                val screen = owner as AnImageViewerScreen
                // Only states 1 and 2 stop the video. State 0 leaves playback as it is.
                if (state == 1 || state == 2) {
                    // Stop the playing video and remember where it stopped
                    if (screen.videoPlayer.isPlaying()) {
                        val player = screen.videoPlayer
                        player.checkThread()
                        player.stopInternal(null)
                        player.cues = CueSnapshot(FrozenList.EMPTY)
                        // The stop position is stored under currentPosition, keyed by page index.
                        screen.playbackPositions[screen.currentPosition] = screen.videoPlayer.position()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            2 -> {
                val layoutManager = owner as LinearLayoutManager
                if ((payload as PageTransform?) != null) {
                    val transformOffset = -positionOffset
                    var i = 0
                    while (i < layoutManager.childCount) {
                        val view = layoutManager.getChildAt(i)
                        if (view == null) {
                            // A null child aborts the whole pass, leaving the remaining children
                            // untransformed for this call.
                            Checks.fail(
                                "LayoutManager returned a null child at pos " + i + "/" +
                                    layoutManager.childCount + " while transforming pages"
                            )
                            return
                        }
                        // Example: on page 3 with positionOffset 0.25, the child at position 4
                        // gets 4 - 3 - 0.25 = 0.75, and page 3 gets -0.25.
                        val pageOffset = layoutManager.getPosition(view) - position + transformOffset
                        (payload as PageTransform).transform(view, pageOffset)
                        i++
                    }
                }
            }
            else -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val screen = owner as AnImageViewerScreen
                // The reported position is one-based.
                screen.trackEvent("pictures scroll", "last_position" to (position + 1))
                val previous = screen.currentPosition
                screen.currentPosition = position
                val binding = payload as ImageViewerBinding
                val thumbnails = binding.thumbnails
                thumbnails.q0(position)
                val adapter = thumbnails.adapter
                // The adapter call is made for the new position and, when it differs, for the
                // previous one.
                if (adapter != null) {
                    adapter.h(position)
                    if (position != previous) {
                        adapter.h(previous)
                    }
                }
                val thumbnailAdapter = screen.thumbnailAdapter
                // Rebuilds the thumbnail list so only the item at the selected index is flagged as
                // selected.
                val items = thumbnailAdapter.currentItems().mapIndexed { index, item ->
                    ImageThumbnail(item.id, item.url, position == index, item.isVideo)
                }
                thumbnailAdapter.submitItems(items)
                screen.showPage(binding, position)
            }
            1 -> {
                val listScreen = owner as OrderListScreen
                // A position past the end of the page list gives null, and then nothing happens.
                val page = listScreen.pagesState().pages.getOrNull(position) as OrdersPage?
                if (page != null) {
                    val orderType = if (page is CurrentOrdersPage) {
                        "current"
                    } else if (page is HistoryOrdersPage) {
                        "history"
                    } else {
                        "unknown"
                    }
                    listScreen.trackEvent("switch orders list", "order_type" to orderType)
                    page.onShown()
                    val pageAdapter = page.listAdapter()
                    // Clearing before adding leaves only the selected page's adapter in the
                    // container.
                    listScreen.listContainer.clear()
                    listScreen.listContainer.add(pageAdapter)
                    val isHistory = page is HistoryOrdersPage
                    val binding = payload as OrderListBinding
                    val filterPanel = binding.filterPanel
                    if (isHistory) {
                        // The filter panel shows only with more than one loaded order; a single
                        // order hides it.
                        filterPanel.visibility =
                            if (listScreen.viewModel().orderItems.size > 1) View.VISIBLE else View.GONE
                        val summary = listScreen.viewModel().summaryState.value
                        // The banner shows only for BothOrders or FinishedOrders with economy
                        // above zero. Every other summary hides it.
                        val noEconomy = if (summary is BothOrders) {
                            summary.economy <= 0
                        } else {
                            summary !is FinishedOrders || summary.economy <= 0
                        }
                        binding.economyBanner.visibility = if (noEconomy) View.GONE else View.VISIBLE
                        val recyclerView = listScreen.currentListAdapter().recyclerView
                        if (recyclerView != null) {
                            val listAdapter = listScreen.currentListAdapter()
                            val historyPage = page as HistoryOrdersPage
                            // Swipe handling is attached only on the history page, and only when
                            // the current adapter has a RecyclerView. The current-orders page
                            // detaches it.
                            listScreen.swipeHelper.attach(
                                recyclerView,
                                SwipeAction(listAdapter, listScreen, recyclerView, historyPage, 5)
                            )
                        }
                    } else {
                        filterPanel.visibility = View.GONE
                        binding.economyBanner.visibility = View.GONE
                        listScreen.swipeHelper.detach()
                    }
                }
            }
            else -> {}
        }
    }
}
