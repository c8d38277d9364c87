package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.talvira.app.App
import ru.talvira.app.screens.referral.ReferralTransactionsScreen

/**
 * Loads one page of list items for an item offset; returns null when any request fails.
 */
class ReferralTransactionsLoader(private val screen: ReferralTransactionsScreen) : suspend (Int) -> List<Item>? {

    override suspend fun invoke(offset: Int): List<Item>? {
        if (offset == 0) {
            // On the first page, the profile, counters and bonus transactions load in parallel
            // while discount transactions load on this coroutine.
            val deferredReferral = screen.scope().async {
                App.api.getProfileReferral()
            }
            val deferredCounters = screen.scope().async {
                App.api.getDiscountCounters()
            }
            val deferredBonusTransactions = screen.scope().async {
                App.api.getBonusTransactions()
            }

            val discountTransactions = App.api.getDiscountTransactions(0, 30)
            val referral = deferredReferral.await()
            val counters = deferredCounters.await()
            val bonusTransactions = deferredBonusTransactions.await()

            // If any response is missing, an error dialog closes the screen, and returning null
            // stops paging.
            return if (discountTransactions == null || referral == null || counters == null || bonusTransactions == null) {
                withContext(Dispatchers.Main) {
                    screen.showReferralErrorProfileDialog {
                        screen.pop()
                    }
                }
                null
            } else {
                // referralProfile belongs to the screen, so it is set on the main dispatcher.
                withContext(Dispatchers.Main) {
                    screen.referralProfile = referral
                }

                when {
                    // With no discount transactions only the summary item is shown, and
                    // referralSummaryItemCount is not updated.
                    discountTransactions.isEmpty() -> {
                        listOf(ReferralSummaryItem(referral, counters))
                    }

                    else -> {
                        val items = mutableListOf<Item>()
                        items += BonusHeaderItem(counters, bonusTransactions.isNotEmpty())
                        bonusTransactions.forEachIndexed { index, bonus ->
                            items += BonusTransactionItem(index, bonus)
                        }
                        items += DividerItem()
                        items += ResourceId()
                        // Discount transactions start after the items added above
                        screen.referralSummaryItemCount = items.size
                        discountTransactions.forEachIndexed { index, item ->
                            items += TransactionItem(index, item)
                        }
                        items
                    }
                }
            }
        } else {
            // Pages of 30 discount transactions, counted without the leading summary items
            val discountTransactions = App.api.getDiscountTransactions(
                (offset - screen.referralSummaryItemCount) / 30,
                30
            )
            // Indices continue from the first page. For example, offset 34 with 4 summary items
            // requests page 1, and its indices start at 30.
            return discountTransactions?.mapIndexed { index, item ->
                TransactionItem(index + offset - screen.referralSummaryItemCount, item)
            }
        }
    }

}
