/*
 * Updates an order list screen as a one-argument callback, with the behavior chosen by kind. With
 * kind 0 the argument is an OrderListState: the code picks which tab pages the pager shows, fills
 * the balance texts, and toggles the message, badge, top and bottom views. Any other kind takes a
 * list of OrderListItem for the current page, loads it into the orders adapter, sets the badge and
 * stops the swipe-refresh indicator. Both paths read and change views held in the shared binding
 * and screen.
 */
package unnamed

import ru.talvira.app.R
import ru.talvira.app.screens.order.OrderListScreen

class OrderListUpdater(
    private val screen: OrderListScreen,
    private val binding: OrderListBinding,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activeTab = screen.activeTab
                val currentBalanceText = binding.currentBalanceText
                val balanceText = binding.balanceText
                val ordersPager = binding.ordersPager
                val badgeContainer = binding.badgeContainer
                val messageText = binding.messageText
                // In the setVisibility calls, 0 shows and 8 hides, matching Android's View.VISIBLE
                // and View.GONE.
                val state = p1 as OrderListState
                when (state) {
                    is NoOrdersState -> {
                        badgeContainer.setVisibility(8)
                        screen.pagerAdapter.setItems(emptyList())
                    }
                    is LoadingOrdersState -> {
                        messageText.setVisibility(8)
                    }
                    is ActiveOrdersState -> {
                        messageText.setVisibility(8)
                        // Pages are replaced only when the pager does not already hold exactly
                        // this tab, so a repeated state keeps the current page and badge.
                        if (screen.pagerAdapter.items.size != 1 || screen.pagerAdapter.items[0] != activeTab.value) {
                            screen.pagerAdapter.setItems(listOf(activeTab.value))
                            ordersPager.setCurrentItem(0)
                            badgeContainer.setVisibility(8)
                        }
                    }
                    is HistoryOrdersState -> {
                        balanceText.setText(BadgeFormatter.toStyledText(screen.getString(R.string.balance_is, state.balance), null))
                        currentBalanceText.setText(BadgeFormatter.toStyledText(screen.getString(R.string.current_balance_text, AmountFormatter.format(state.currentBalance, false)), null))
                        messageText.setVisibility(8)
                        if (screen.pagerAdapter.items.size != 1 || screen.pagerAdapter.items[0] != screen.historyTab) {
                            screen.pagerAdapter.setItems(listOf(screen.historyTab))
                            ordersPager.setCurrentItem(0)
                            badgeContainer.setVisibility(0)
                            // The history tab is refreshed only when it has just been installed.
                            screen.historyTab.refresh()
                        }
                    }
                    is AllOrdersState -> {
                        messageText.setVisibility(0)
                        balanceText.setText(BadgeFormatter.toStyledText(screen.getString(R.string.balance_is, state.balance), null))
                        currentBalanceText.setText(BadgeFormatter.toStyledText(screen.getString(R.string.current_balance_text, AmountFormatter.format(state.currentBalance, false)), null))
                        // Only the page count is checked, so an existing two-page pager is left
                        // unchanged.
                        if (screen.pagerAdapter.items.size != 2) {
                            screen.pagerAdapter.setItems(listOf(activeTab.value, screen.historyTab))
                        }
                    }
                }
                val refBottomView = binding.refBottom.root
                // The bottom view shows only for the empty state, and the top container only while
                // loading.
                refBottomView.setVisibility(if (state == NoOrdersState) 0 else 8)
                val refTopContainer = binding.refTopContainer
                refTopContainer.setVisibility(if (state is LoadingOrdersState) 0 else 8)
                val his = screen.currentOrder
                // The current page, if any, is refreshed after every state change.
                his?.refresh()
            }
            else -> {
                val list = p1 as List<OrderListItem>
                val his = screen.currentOrder
                val llm = screen.ordersAdapter
                llm.setItems(list)
                val badgeContainer = binding.badgeContainer
                // Shown on this page only when more than one of the first three items is an order card.
                val dailyDrivers = his is OrderHistoryPage && list.take(3).count { it is OrderCardItem } > 1
                // Example: [card, header, card] has two cards and shows the badge, while [card,
                // header, header, card] has only one card among its first three items and hides
                // it.
                badgeContainer.setVisibility(if (dailyDrivers) 0 else 8)
                his?.swipeRefresh?.setRefreshing(false)
            }
        }
        // Returns Unit to satisfy the Any? result type.
        return Unit
    }
}
