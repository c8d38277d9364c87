package ru.talvira.app.screens.reminder

import android.view.LayoutInflater
import android.view.View
import ru.talvira.app.screens.AppScreen
import unnamed.ActionClickListener
import unnamed.AppLocator
import unnamed.ButtonKind
import unnamed.CoroutineUtils
import unnamed.FocusChangeAction
import unnamed.FunctionClickListener
import unnamed.ItemListAdapter
import unnamed.MainTab
import unnamed.ProductListFooter
import unnamed.ProductSelectBinding
import unnamed.ProductSelectLambda
import unnamed.ReminderDivider
import unnamed.ReminderEmptyState
import unnamed.ReminderProductDivider
import unnamed.ReminderProductSearchItem
import unnamed.Screen
import unnamed.ScreenFunctionTask
import unnamed.ScreenLoadTask
import unnamed.SimpleAction
import unnamed.SwipeRefreshCallback
import unnamed.ToolbarUtils
import unnamed.ViewUtils
import java.util.ArrayList

/**
 * Lets the user pick a product from suggestions, with a search bar above the list.
 */
class ReminderProductSelectScreen : AppScreen<ProductSelectBinding>(
    ProductSelectBinding::class.java, Screen.ReminderProductSelect, buttons = ButtonKind.ReminderAdd
) {
    /**
     * Stays null until loadProducts has filled it.
     */
    var items: ArrayList<Any>? = null

    override val section: MainTab = MainTab.Home

    val adapter = lazy(ProductSelectLambda(this, 3))

    fun launchLoad(function: () -> Unit) {
        CoroutineUtils.launch(screenScope(), ScreenFunctionTask(this, function, null, 18))
    }

    /**
     * The loader and the list are never visible at the same time.
     */
    fun setLoading(isLoading: Boolean) {
        binding.loader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.list.visibility = if (!isLoading) View.VISIBLE else View.GONE
    }

    override fun ProductSelectBinding.setup(inflater: LayoutInflater) {
        searchBar.apply {
            ToolbarUtils.setupSearchBar(this)
            val onAction = ProductSelectLambda(this@ReminderProductSelectScreen, 0)
            val onSearch = ProductSelectLambda(this@ReminderProductSelectScreen, 1)
            tvTitle.text = root.context.getText(2131953595)
            layoutAction.setOnClickListener(ActionClickListener(onAction, 0))
            ivAction.setOnClickListener(FunctionClickListener(onSearch, 4))
            tfQuery.setEditorOnFocusChangeListener(FocusChangeAction(onSearch, 1))
        }

        list.adapter = this@ReminderProductSelectScreen.adapter.value as ItemListAdapter
        refreshLayout.setOnRefreshListener(SwipeRefreshCallback(22, this@ReminderProductSelectScreen, refreshLayout))

        // The loader is shown and the first load starts as soon as the view is set up.
        setLoading(true)
        launchLoad(ProductSelectLambda(this@ReminderProductSelectScreen, 2))
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when leaving, so it does not stay open over the next screen.
        ViewUtils.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        launchLoad(SimpleAction(26))
    }

    override fun onBeforeShow() {
        // This can run before the view exists. Binding is touched only when view is non-null, but
        // the load starts either way.
        if (view != null) setLoading(true)

        CoroutineUtils.launch(screenScope(), ScreenLoadTask(this, null, 9))
    }
}

/**
 * Requests 30 suggestions for the current city and always returns true. It only stores items and
 * does not touch the adapter.
 */
suspend fun ReminderProductSelectScreen.loadProducts(): Boolean {
    val api = AppLocator.api()
    val products = api.productSuggestions(30, api.settings.cityId())
    val items = ArrayList<Any>()

    // A null or empty result gives a list with just the empty-state item.
    if (!products.isNullOrEmpty()) {
        // Two products give: ReminderDivider, item, ReminderProductDivider, item,
        // ProductListFooter.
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
