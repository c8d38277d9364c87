/*
 * The base for catalog screens that list the content of one category. The category comes from the
 * "category" argument, and a subclass builds the list adapter from it. The search bar sends its
 * taps and typed text to the search screen. The adapter and the banner controller are both created
 * lazily. onResume and onPause switch the search watcher on and off and attach the banner
 * controller to the shared adapter or detach it.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiSubCategory
import ru.talvira.app.MainUI
import ru.talvira.app.api.publicTitle
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.getObjectFromBundleByClass
import unnamed.CatalogAdapter
import unnamed.CatalogItemBinding
import unnamed.CategoryBannersController
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.TextChangeWatcher
import unnamed.setOnBack

abstract class ACatalogItemScreen(
    id: ScreenId,
    group: ScreenGroup
) : AppScreen<CatalogItemBinding>(CatalogItemBinding::class.java, id, group = group) {

    /**
     * A constant true, so canGoBack always returns true.
     */
    val hasBottomNav: Boolean = true

    /** The category the screen shows; navigation puts it under "category". */
    protected val catalogItem: ApiCategory by lazy {
        requireArguments().getObjectFromBundleByClass("category", ApiCategory::class.java)
            ?: throw IllegalStateException("No category in the arguments of $this")
    }

    /**
     * Created on first access: the banner row of the category.
     */
    val catalogController: CategoryBannersController by lazy { CategoryBannersController(this) }

    /**
     * Built once from catalogItem by the subclass on the first .value, which setupBinding
     * triggers. onItemClick, the refresh listener and onResume all reuse that same instance.
     */
    private val itemsAdapterLazy = lazy { buildCategoryContent(catalogItem) }

    /**
     * Typed text opens search with that text as the query; onPause and onResume set enabled on it.
     */
    val searchWatcher = TextChangeWatcher({ text: CharSequence -> openSearch(text.toString()) }, 4)

    abstract fun buildCategoryContent(category: ApiCategory): ListRecyclerViewAdapter<Any>

    final override fun setupBinding(binding: CatalogItemBinding, inflater: LayoutInflater) {
        // The hosting activity must be a MainUI; the cast throws otherwise.
        binding.toolbar.setOnBack(activity as MainUI)
        binding.toolbar.title = catalogItem.publicTitle
        val list = binding.list
        list.layoutManager = LinearLayoutManager(list.context)
        val searchBar = binding.searchBar
        searchBar.backButton.setOnClickListener { openSearch(null) }
        searchBar.favoritesButton.setOnClickListener { navigateTo(TargetScreen.ProductScan, null) }
        searchBar.cartButton.setOnClickListener { logEvent("reset search") }
        val searchField = searchBar.searchField
        // The field cannot take focus, so a tap reaches the click listener. Any focus that still
        // arrives is cleared by the focus listener, which opens search as well.
        searchField.isFocusable = false
        searchField.setOnClickListener { openSearch(null) }
        searchField.addTextChangedListener(searchWatcher)
        searchField.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.clearFocus()
                openSearch(null)
            }
        }
        searchBar.clearButton.setOnClickListener { logEvent("reset search") }
        list.adapter = itemsAdapterLazy.value
        val refreshLayout = binding.refreshLayout
        // Pull-to-refresh starts disabled. When the listener runs, it refreshes the shared adapter
        // and stops the spinner straight away.
        refreshLayout.isEnabled = false
        refreshLayout.setOnRefreshListener {
            itemsAdapterLazy.value.refreshAll()
            refreshLayout.isRefreshing = false
        }
    }

    final override fun onBindingReady(binding: CatalogItemBinding, savedInstanceState: Bundle?) {
        binding.toolbar.title = catalogItem.publicTitle
    }

    final override fun canGoBack(): Boolean {
        return hasBottomNav
    }

    /**
     * A node opens as the catalog does (its nodes, its subcategories or its products); a
     * subcategory opens its product list.
     */
    protected fun onItemClick(view: View, index: Int) {
        // getOrNull makes an index outside the list a no-op, and an item of any other type is
        // ignored too.
        when (val item = itemsAdapterLazy.value.getOrNull(index)) {
            is ApiCategory -> {
                logEvent("category tap", "category" to item.title)
                navigateTo(CatalogAdapter.openTarget(item), null)
            }
            is ApiSubCategory -> {
                logEvent("subcategory tap", "subcategory" to item.title)
                navigateTo(TargetScreen.CatalogSubCategoryProductList(item), null)
            }
        }
    }

    private fun openSearch(query: String?) {
        // A null query opens search without any text; the screen's kind is passed along with it.
        navigateTo(TargetScreen.Search(kind, query), null)
    }

    final override fun onPause() {
        super.onPause()
        searchWatcher.enabled = false
        catalogController.detach()
    }

    final override fun onResume() {
        super.onResume()
        searchWatcher.enabled = true
        catalogController.attach(itemsAdapterLazy.value)
    }
}
