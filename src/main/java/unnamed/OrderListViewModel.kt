/*
 * Holds the order list screen's state: counters, cart items, cached and displayed orders, paging
 * flags and loading state. Most of it is exposed through MutableState, and the rest through
 * volatile fields. Construction subscribes to preference flows for cached orders, order hashes,
 * stats and the token. It then applies any stored counters and starts a push task and a refresh
 * task. New counters pass through updateCounters, which either applies them to summaryState or
 * sends a refresh event through orderEvents. reloadOrders either restarts paging from zero or
 * continues after the orders already held.
 */
package unnamed

import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiOrderSearch

class OrderListViewModel : CoroutineContextHolder(Screen.OrderList) {
    @Volatile
    var latestCounters: ApiOrderCounters? = null

    val orderEvents: EventDispatcher = EventDispatcher(15)

    val summaryState = MutableState<SummaryState>(SummaryStateEmpty)
    val cartItems = MutableState<List<*>>()
    val cachedOrderItems = MutableState<List<Any>>()

    @Volatile
    var orderItems: List<ApiOrderList> = emptyList()

    @Volatile
    var hasMore: Boolean = true

    val displayedOrders = MutableState<List<Any>>()
    val loadingState = MutableState<LoadingState>(LoadingState.Idle)

    @Volatile
    var searchFilter = ApiOrderSearch(status_completed = true)

    val lazyPager: Lazy<*> = lazy(OrderListInitializer(this, 0))

    init {
        launchInScope(preferences().cachedOrdersPreference.flow, scopeOf(this), OrderListCollector(this, 0))

        // Last known order update time, shared with the status observer below
        val lastOrderUpdate = LongBox()
        val status = preferences().lastStatus()
        // Falls back to 1 when no status is stored or it carries no update time.
        lastOrderUpdate.value = status?.lastOrderUpdate ?: 1L

        launchInScope(preferences().orderHashes, scopeOf(this), IndexedAction(13, lastOrderUpdate, this))

        launchInScope(preferences().orderStatsPreference.flow, scopeOf(this), OrderListCollector(this, 1))

        launchInScope(preferences().tokenFlow(), scopeOf(this), OrderListCollector(this, 2))

        val cachedCounters = preferences().orderCounters()
        if (cachedCounters != null) {
            // Stored counters are applied with willRefresh set, so they reach the summary directly
            // and never send a refresh event.
            updateCounters(cachedCounters, true)
        }

        startIn(taskScope(), MainUiPushCoroutine(this, true, null))

        startIn(taskScope(), OrderListRefresh(this, null, 0))
    }

    suspend fun updateLists() {
        val items = appData().cart.loadItems(true)
        cartItems.value = items ?: emptyList<Any>()
        cachedOrderItems.value = toOrderItems(preferences().cachedOrders)
        val displayed = toOrderItems(orderItems)
        displayedOrders.value = displayed
    }

    fun updateCounters(update: ApiOrderCounters, willRefresh: Boolean) {
        val current = latestCounters

        // A changed summary asks for a list reload when active orders dropped
        // or the finished count changed while it matters for the loaded list
        var shouldRefresh = false
        if (current != null && update != current) {
            // Example: active going from 3 to 1 asks for a refresh. Going from 3 to 0 does not,
            // because the new count must stay above zero.
            if (update.active < current.active && update.active > 0) {
                shouldRefresh = true
            }
            val noOrders = orderItems.isEmpty()
            // A finished-count change matters when it drops to zero, or when orders are already
            // loaded. With an empty list and a nonzero new count it is ignored.
            if (update.finished != current.finished && (update.finished == 0 || !noOrders)) {
                shouldRefresh = true
            }
        }

        // With willRefresh set, the counters are applied whatever shouldRefresh says, and no event
        // is sent.
        if (willRefresh) {
            applyCounters(update)
            return
        }
        if (shouldRefresh) {
            // This path leaves latestCounters unchanged, so the next update is still compared
            // against the older values.
            orderEvents.send(ScreenEvent(ListCommand.Refresh))
            return
        }
        applyCounters(update)
    }

    fun reloadOrders(skipLoadingIfNoItems: Boolean) {
        val startFrom: Int
        val itemsSnapshot: List<ApiOrderList>

        // A full reload empties the list and marks more pages available before loading from offset
        // 0, so an empty list is displayed first.
        if (skipLoadingIfNoItems) {
            startFrom = 0
            itemsSnapshot = emptyList()

            orderItems = emptyList()
            hasMore = true
            displayedOrders.value = toOrderItems(orderItems)
        } else {
            // Otherwise paging continues from the number of orders already held, and the current
            // list is handed to the loader.
            startFrom = orderItems.size
            itemsSnapshot = orderItems
        }

        launchTask(block = OrderListLoader(this, startFrom, itemsSnapshot, null))
    }

    fun applyCounters(update: ApiOrderCounters) {
        latestCounters = update
        val hasActive = update.active > 0
        val hasFinished = update.finished > 0

        // Example: active 2 and finished 5 gives BothOrders, and active 0 with finished 0 gives
        // NoOrders. Only the finished states carry the completed and economy values.
        val state = if (hasFinished && hasActive) {
            BothOrders(update.completed, update.economy)
        } else if (hasFinished) {
            FinishedOrders(update.completed, update.economy)
        } else if (hasActive) {
            ActiveOnly
        } else {
            NoOrders
        }
        summaryState.value = state
    }

    companion object {
        // Wraps orders into list items; a separator follows the first order while the cart has items
        @JvmStatic
        fun toOrderItems(list: List<ApiOrderList>?): List<Any> {
            if (!list.isNullOrEmpty()) {
                val cart = appData().cart
                // Uses loadedItems when present, else storedItems. An empty cart yields plain
                // order items with no separator.
                if ((cart.loadedItems ?: cart.storedItems).isEmpty()) {
                    return list.map { OrderItem(it) }
                }

                return buildList<Any> {
                    val iterator = list.iterator()
                    // Example: three orders with a non-empty cart yield order, separator, order,
                    // order.
                    add(OrderItem(iterator.next()))
                    add(OrderItemSeparator)
                    iterator.forEachRemaining { add(OrderItem(it)) }
                }
            }
            // Null and empty lists both give an empty result.
            return emptyList()
        }
    }
}
