/*
 * Base for screens that show a plain product list. Subclasses supply the title resource and a
 * suspend loader, and a lazily created list controller turns the loaded summaries into list items.
 * Loading runs when the views are bound, on pull-to-refresh and on each deferred resume. Every
 * finished load hides the loading indicator and stops the refresh animation.
 */
package ru.talvira.app.screens.favorites

import android.view.LayoutInflater
import android.view.View
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.MainUI
import ru.talvira.app.databinding.ScreenProductListBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.view.toProductItems
import ru.talvira.app.screens.AProductListScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.adapters.SimpleLoadableListController

abstract class ASimpleProductListScreen(screen: Screen, group: ScreenGroup, private val titleResId: Int) :
    AProductListScreen<ScreenProductListBinding>(ScreenProductListBinding::class.java, screen, group) {

    override fun buildProductDetailScreen(productId: Long) = TargetScreen.ProductDetails(kind, productId)

    protected abstract suspend fun loadProducts(): List<ApiProductSummary>?

    override val botMenuItem = BotMenuItem.Home

    private val listController by lazy { createListController() }

    override fun setupBinding(binding: ScreenProductListBinding, inflater: LayoutInflater) = binding.bindViews(inflater)

    private fun ScreenProductListBinding.bindViews(inflater: LayoutInflater) {
        appBar.applyUiPaddingToView(activity as MainUI?)

        titleText.setText(titleResId)
        toolbar.root.setOnClickListener { goBack() }

        productListWithFilters.apply {
            // The filter and sort controls are hidden, since this list has no filters.
            filterSortControls.root.visibility = View.GONE
            swipeRefresh.setOnRefreshListener {
                loadItems()
            }
            listController.bindRecyclerView(productList)
        }
        loadItems()
    }

    override fun onDeferredResume() {
        loadItems()
    }

    /**
     * count is the number of loaded items. Zero is passed on as the empty state, whose handler has
     * an empty body.
     */
    private fun onItemsLoaded(count: Int) = binding.run {
        onEmptyStateChanged(count == 0)
        loadingIndicator.root.visibility = View.GONE
        productListWithFilters.swipeRefresh.isRefreshing = false
    }

    private fun loadItems() {
        listController.reloadWithListener {
            onItemsLoaded(it)
        }
    }

    private fun createListController() = SimpleLoadableListController(this, productListAdapter) {
        // A null result from loadProducts stays null instead of becoming an empty list.
        loadProducts()?.toProductItems()
    }

    private fun onEmptyStateChanged(isEmpty: Boolean) {
        // Intentionally empty
    }
}
