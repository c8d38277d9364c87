package ru.talvira.app.screens.referral

import android.view.LayoutInflater
import android.view.View
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import unnamed.ButtonKind
import unnamed.MainTab
import unnamed.MutableItemList
import unnamed.ReferralCounters
import unnamed.ReferralTransactionsDiff
import unnamed.ReferralTransactionsLoader
import unnamed.Screen
import unnamed.ScreenListBinding
import unnamed.setupWith

class ReferralTransactionsScreen : AppScreen<ScreenListBinding>(
    ScreenListBinding::class.java,
    Screen.ReferralTransactionList,
    buttonKind = ButtonKind.Menu
) {
    /**
     * Written from the load callback and from the refresh listener. Volatile, so every thread
     * reads the latest count.
     */
    @Volatile
    var loadedCount = 0

    override val presentationMode: MainTab = MainTab.Menu

    /**
     * Pages are fetched through loadTransactions(page). The diff instance lives in the companion
     * and is shared by all instances.
     */
    val uploadManager = ReferralTransactionsLoader(
        this,
        lazy { MutableItemList(this) }.value,
        transactionsDiff,
        ReferralCounters(2),
        { page: Int -> loadTransactions(page) }
    )

    override fun setupBinding(binding: ScreenListBinding, inflater: LayoutInflater) {
        binding.tbToolbar.setupWith(activity as MainUI?)

        binding.flBack.root.setOnClickListener { back() }
        val refresh = binding.srlRefresh
        refresh.setOnRefreshListener {
            loadedCount = 0
            refresh.isRefreshing = false
        }

        uploadManager.attachTo(binding.rvList)

        // The loader and the empty message start visible. onLoaded hides them once items arrive.
        binding.vlLoading.visibility = View.VISIBLE
        val emptyState = binding.vbsError
        emptyState.root.visibility = View.VISIBLE
        emptyState.tvMessage.setText(R.string.referral_transaction_list_empty_list)

        val onLoaded = { isEmpty: Boolean ->
            binding.vlLoading.visibility = View.GONE
            binding.vbsError.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.srlRefresh.isRefreshing = false
        }
        // Reset before each load, so a recreated view does not keep the previous count.
        loadedCount = 0
        uploadManager.load { items: List<Any> ->
            loadedCount = items.size
            onLoaded(items.isEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        val navigator = navigator
        val hiddenScreens = arrayOf(Screen.SharePromoCode, Screen.ReferralTransactionList)
        // With no current screen, the stack is left untouched. The current screen is appended even
        // if the filter removed it.
        val current = navigator.currentScreen() ?: return
        // Drops the referral screens from the back stack and keeps the current one on top
        navigator.setScreens(navigator.screens().filter { it.screen !in hiddenScreens } + current)
    }

    companion object {
        private val transactionsDiff = ReferralTransactionsDiff()
    }
}
