/*
 * Shows the user's referral summary, bonus balance and transaction history in one list.
 * transactionsLoader owns a ListRecyclerViewAdapter with one presenter per row type and fills it
 * through load, whose callback reports the loaded rows. setupBinding starts that load at once and
 * again on each pull. bindSummary wires the share and rules actions of the summary row. On resume,
 * the screen posts a call that gives the router a predicate matching other referral screens on the
 * stack.
 */
package ru.talvira.app.screens.referral

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.TitleItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.shareUrl
import unnamed.BonusHeaderItem
import unnamed.BonusHeaderRowViews
import unnamed.BonusRowViews
import unnamed.BonusTransactionItem
import ru.talvira.app.screens.ScreenGroup
import unnamed.DividerItem
import unnamed.DividerRowViews
import unnamed.MainTab
import unnamed.ReferralSummaryItem
import unnamed.ReferralSummaryRowViews
import unnamed.ReferralTransactionsLoader
import unnamed.Screen
import unnamed.ReferralTransactionsViews as ScreenListBinding
import unnamed.TitleRowViews
import unnamed.TransactionItem
import unnamed.TransactionRowViews

class ReferralTransactionsScreen : AppScreen<ScreenListBinding>(
    ScreenListBinding::class.java,
    Screen.ReferralTransactionList,
    group = ScreenGroup.Menu
) {
    /**
     * Reset to 0 when a load starts and set to the row count when it ends. It is volatile, so a
     * read on another thread sees the latest write.
     */
    @Volatile
    var loadedCount = 0

    override val presentationMode: MainTab = MainTab.Menu

    /**
     * Pages are fetched by the loader: the referral summary and bonuses first, then discount
     * transactions 30 at a time.
     */
    val transactionsLoader = ReferralTransactionsLoader(
        this,
        ListRecyclerViewAdapter<Item>(
            presenterOf<ReferralSummaryItem, ReferralSummaryRowViews> { _, _, item -> bindSummary(this, item) },
            presenterOf<BonusHeaderItem, BonusHeaderRowViews> { _, _, item ->
                title.setText(R.string.bonus_title)
                subtitle.text = if (item.hasBonuses) {
                    getString(R.string.referral_balance, Format.formatMoney(item.counters.balance))
                } else {
                    getString(R.string.menu_no_bonuses)
                }
                // An expiry line is added only when there are bonuses and some amount expires.
                // expiringAmount picks the plural form and is also the first format argument, with
                // expiringAt second. With expiringAmount 0 the subtitle keeps a single line.
                if (item.hasBonuses && item.counters.expiringAmount > 0) {
                    subtitle.append("\n" + resources.getQuantityString(R.plurals.B, item.counters.expiringAmount, item.counters.expiringAmount, item.counters.expiringAt))
                }
            },
            presenterOf<BonusTransactionItem, BonusRowViews> { _, _, item ->
                amount.text = getString(R.string.bonus_amount, Format.formatMoney(item.transaction.amount))
                expiry.text = getString(R.string.referral_bonus_expiry, item.transaction.expiredAt)
            },
            presenterOf<DividerItem, DividerRowViews> { _, _, _ -> },
            presenterOf<TitleItem, TitleRowViews> { _, _, item -> root.text = item.title },
            presenterOf<TransactionItem, TransactionRowViews> { _, _, item ->
                val transaction = item.transaction
                label.text = transaction.label
                // A waiting transaction shows a waiting label in place of its date.
                date.text = if (transaction.isWaiting) {
                    getString(R.string.referral_transaction_waiting)
                } else {
                    transaction.date.format(Format.dateFormatter)
                }
                // Outgoing amounts are shown negated: an outgoing 500 is formatted from -500,
                // while an income of 500 is formatted from 500.
                amount.text = Format.formatMoney(if (transaction.isIncome) transaction.amount else -transaction.amount, true)
            },
        )
    )

    private fun bindSummary(row: ReferralSummaryRowViews, item: ReferralSummaryItem) {
        val referral = item.referral
        row.title.text = referral.title
        row.balance.text = getString(R.string.referral_balance, Format.formatMoney(item.counters.balance))
        row.promocode.text = referral.promocode
        row.shareButton.setOnClickListener {
            logEvent("share referral promocode", "promocode" to referral.promocode)
            shareUrl(requireActivity(), referral.shareText)
        }
        // The rules button is hidden when the rules text is blank. A tap passes that text to the
        // rules screen.
        row.rulesButton.isVisible = referral.rules.isNotBlank()
        row.rulesButton.setOnClickListener {
            logEvent("read conditions", "source_button" to "text")
            navigateTo(TargetScreen.ReferralPromoRules(referral.rules), null)
        }
    }

    override fun setupBinding(binding: ScreenListBinding, inflater: LayoutInflater) {
        binding.tbToolbar.applyUiPaddingToView(activity as MainUI?)

        binding.flBack.root.setOnClickListener { goBack() }
        val refresh = binding.srlRefresh
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        transactionsLoader.attachTo(binding.rvList)

        // Until the first load answers, both the loading view and the empty message are visible.
        // onLoaded then hides the loading view and keeps the message only for an empty result.
        binding.vlLoading.visibility = View.VISIBLE
        val emptyState = binding.vbsError
        emptyState.root.visibility = View.VISIBLE
        emptyState.tvMessage.setText(R.string.referral_transaction_list_empty_list)

        val onLoaded = { isEmpty: Boolean ->
            binding.vlLoading.visibility = View.GONE
            binding.vbsError.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.srlRefresh.isRefreshing = false
        }
        // loadedCount is cleared before the request, so during a reload it reads 0 until the
        // callback sets the new count.
        val load = {
            loadedCount = 0
            transactionsLoader.load { items: List<Any> ->
                loadedCount = items.size
                onLoaded(items.isEmpty())
            }
        }
        // A pull loads the list again from the first page.
        refresh.setOnRefreshListener { load() }
        load()
    }

    override fun onResume() {
        super.onResume()
        val navigator = router
        // This screen's own id is listed too. The identity check below keeps the current instance
        // out of the match, so only other instances with these ids match.
        val hiddenScreens = arrayOf(Screen.SharePromoCode, Screen.ReferralTransactionList)
        // Posted: onResume runs inside the transaction that shows this screen.
        view?.post {
            // With no current screen, the stack is left untouched. The current screen stays on top.
            val current = navigator.getTopScreen() ?: return@post
            // Drops the referral screens from the back stack and keeps the current one on top
            navigator.openTargets(emptyList()) { it !== current && it.screenId in hiddenScreens }
        }
    }
}
