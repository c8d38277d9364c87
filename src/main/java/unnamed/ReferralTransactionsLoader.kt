/*
 * Pages a referral screen's list: the first page requests the promo code, discount counters and
 * bonus transactions concurrently with the first 30 discount transactions and puts header items
 * ahead of them, while later pages request only discount transactions. referralSummaryItemCount
 * records how many items precede the discount transactions, so later offsets become page numbers
 * and running indices. hasMorePages reports more only when a page holds exactly 30 discount
 * transactions.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.TitleItem
import ru.talvira.app.screens.referral.ReferralTransactionsScreen
import ru.talvira.app.utils.adapters.AListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ALoadableListController

class ReferralTransactionsLoader(
    private val screen: ReferralTransactionsScreen,
    listAdapter: AListRecyclerViewAdapter<Item>,
) : ALoadableListController<Item>(screen, listAdapter, null) {

    /**
     * The number of items before the discount transactions on the first page.
     */
    @Volatile
    var referralSummaryItemCount = 0

    fun attachTo(recyclerView: RecyclerView) = bindRecyclerView(recyclerView)

    /**
     * Loads the first page again; [onLoaded] gets the discount transactions in the list.
     */
    fun load(onLoaded: (List<Any>) -> Unit) = startInitialLoad { _, _ ->
        onLoaded(listAdapter.data.filterIsInstance<TransactionItem>())
    }

    // A page of 30 discount transactions means there may be more.
    override fun hasMorePages(alreadyLoaded: Int, newData: List<Item>?): Boolean =
        newData != null && newData.count { it is TransactionItem } == 30

    override suspend fun fetchPage(alreadyLoaded: Int): List<Item>? = coroutineScope {
        val offset = alreadyLoaded
        if (offset == 0) {
            val deferredReferral = async {
                App.api.getReferralPromoCode()
            }
            val deferredCounters = async {
                App.api.discountCounters()
            }
            val deferredBonusTransactions = async {
                App.api.getBonusTransactions()
            }

            // This call runs in the current coroutine while the three async requests run
            // alongside; coroutineScope waits for all of them, and if one throws, the others are
            // cancelled and the exception propagates.
            val discountTransactions = App.api.getDiscountTransactions(0, 30)
            val referral = deferredReferral.await()
            val counters = deferredCounters.await()
            val bonusTransactions = deferredBonusTransactions.await()

            // If any response is missing, an error is shown and the screen closes, and returning
            // null stops paging.
            if (discountTransactions == null || referral == null || counters == null || bonusTransactions == null) {
                screen.showErrorNotification()
                screen.closeScreen(BackReason.Error)
                null
            } else {
                when {
                    // With no discount transactions the page is only the summary item,
                    // referralSummaryItemCount keeps its earlier value, and hasMorePages is false.
                    discountTransactions.isEmpty() -> {
                        listOf(ReferralSummaryItem(referral, counters))
                    }

                    else -> {
                        val items = mutableListOf<Item>()
                        // The header is told whether any bonus transactions exist.
                        items += BonusHeaderItem(counters, bonusTransactions.isNotEmpty())
                        bonusTransactions.forEachIndexed { index, bonus ->
                            items += BonusTransactionItem(index.toLong(), bonus)
                        }
                        items += DividerItem()
                        items += TitleItem(screen.getString(R.string.referral_transactions_history), 0)
                        // Discount transactions start after the items added above
                        referralSummaryItemCount = items.size
                        discountTransactions.forEachIndexed { index, item ->
                            items += TransactionItem(index.toLong(), item)
                        }
                        items
                    }
                }
            }
        } else {
            // Pages of 30 discount transactions, counted without the leading summary items
            val discountTransactions = App.api.getDiscountTransactions(
                (offset - referralSummaryItemCount) / 30,
                30
            )
            discountTransactions?.mapIndexed { index, item ->
                TransactionItem((index + offset - referralSummaryItemCount).toLong(), item)
            }
        }
    }

}
