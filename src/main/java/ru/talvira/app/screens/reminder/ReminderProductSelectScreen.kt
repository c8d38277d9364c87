/*
 * Shows product suggestions to pick from when adding a reminder; focusing the search toolbar opens
 * the reminder search screen. launchLoad is the single load path: loadProducts fills items, the
 * adapter gets them, and then a callback ends the loading state or the refresh spinner.
 * setupBinding, onResume, onBeforeShow and pull-to-refresh each start a load, so several can run
 * at once, and items holds whichever result came last.
 */
package ru.talvira.app.screens.reminder

import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.launch
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenReminderProductSelectBinding as ProductSelectBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.widgets.CollapsibleSearchToolbarStubHelper
import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab
import unnamed.ProductListFooter
import unnamed.ReminderDivider
import unnamed.ReminderEmptyState
import unnamed.ReminderProductDivider
import unnamed.ReminderProductSearchItem
import unnamed.ReminderProductSelectAdapter
import unnamed.Screen
import unnamed.ServiceLocator
import ru.talvira.app.utils.hideKeyboardFromFragment
import java.util.ArrayList

class ReminderProductSelectScreen : AppScreen<ProductSelectBinding>(
    ProductSelectBinding::class.java, Screen.ReminderProductSelect, group = ScreenGroup.ReminderAdd
) {
    /**
     * Null until the first load finishes; each load replaces the whole list.
     */
    var items: ArrayList<Any>? = null

    override val presentationMode: MainTab = MainTab.Home

    val adapter = lazy { ReminderProductSelectAdapter(this) }

    /**
     * Loads the suggestions, shows them, then runs [function].
     */
    fun launchLoad(function: () -> Unit) {
        launchScope().launch {
            loadProducts()
            // loadProducts sets items on every call, so this replace always has data once it
            // returns.
            items?.let { adapter.value.replaceData(it) }
            function()
        }
    }

    fun setLoading(isLoading: Boolean) {
        // The loading view and the list are never visible together.
        binding.loading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
    }

    override fun setupBinding(binding: ProductSelectBinding, inflater: LayoutInflater) = with(binding) {
        searchToolbar.root.applyUiPaddingToView(activity as MainUI?)
        CollapsibleSearchToolbarStubHelper(searchToolbar).initializeWithResources(R.string.reminder_product_select_title,
            onBackPressed = { goBack() }, onFocus = { navigateTo(TargetScreen.ReminderSearch(), null) })

        recyclerView.adapter = this@ReminderProductSelectScreen.adapter.value
        swipeRefresh.setOnRefreshListener {
            launchLoad { swipeRefresh.isRefreshing = false }
        }

        setLoading(true)
        // The loading view covers the list until the first load finishes.
        launchLoad { setLoading(false) }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboardFromFragment()
    }

    override fun onResume() {
        super.onResume()
        launchLoad {}
    }

    override fun onBeforeShow() {
        // setLoading touches the binding, so it runs only while a view exists; the load starts
        // either way.
        if (view != null) setLoading(true)

        launchLoad { if (view != null) setLoading(false) }
    }
}

/**
 * Asks for 30 suggestions for the preferred city. With products, the rows are a divider, the
 * products separated by product dividers, and a footer, so 3 products give 7 rows. A null or empty
 * answer gives a single empty-state row. Returns true in both cases.
 */
suspend fun ReminderProductSelectScreen.loadProducts(): Boolean {
    val api = ServiceLocator.api
    val products = api.productSuggestions(30, ServiceLocator.preferences.cityId)
    val items = ArrayList<Any>()

    if (!products.isNullOrEmpty()) {
        items.add(ReminderDivider())

        val iter = products.iterator()
        items.add(ReminderProductSearchItem(iter.next()))

        while (iter.hasNext()) {
            items.add(ReminderProductDivider())
            items.add(ReminderProductSearchItem(iter.next()))
        }

        items.add(ProductListFooter())
    } else {
        items.add(ReminderEmptyState())
    }

    this.items = items
    return true
}
