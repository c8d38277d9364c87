/*
 * Builds a base screen that shows a paged product list under a search toolbar and an advert
 * header, with loading driven by a lazily built ProductListController. setupBinding inflates the
 * header and wires the toolbar and scroll logging. onStart binds the list views. onResume starts
 * toolbar watching, attaches adverts, applies any pending filter and may reload, and onPause
 * undoes the watching and advert attachment. The two lazy controllers read bannerType, baseFilter,
 * sortOption and suffixData from the screen when first touched. Saved state carries the base
 * filter, the banners and the list controller's own state.
 */
package ru.talvira.app.screens.catalog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import com.google.gson.reflect.TypeToken
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.databinding.LayoutToolbarHeaderWithAdvertBinding
import ru.talvira.app.databinding.ScreenProductListWithSearchBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.AProductListScreen
import ru.talvira.app.screens.IContextResetAware
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.search.SearchToolbarController
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.widgets.ToolbarAdvertController

/**
 * Subclasses provide searchQuery and onSearchCleared. defaultSortOption is stored once and handed
 * to the list controller when that controller is built.
 */
abstract class ASearchableProductListScreen(
    screen: Screen,
    group: ScreenGroup,
    defaultSortOption: SortOption
) : AProductListScreen<ScreenProductListWithSearchBinding>(
    ScreenProductListWithSearchBinding::class.java,
    screen,
    group
), IContextResetAware {

    protected open val bannerType: BannerType = BannerType.SubcategoryBanner

    protected abstract fun onSearchCleared()

    protected open fun onProductsLoaded(amount: Int) = Unit

    protected var banners = emptyList<ApiBanner>()

    /**
     * The controller receives this as a property reference (screen::baseFilter), so it can read
     * the current value instead of a copy taken when the controller was created.
     */
    protected var baseFilter = ApiProductSearch(cityId = App.localData.cityId)

    /**
     * Created on first access, which can happen in restoreState before onStart binds the views.
     */
    protected val productListController: ProductListController<Item> by lazy {
        createProductListController(this)
    }

    protected open val subtitle: CharSequence? get() = null

    protected abstract val searchQuery: String

    private val sortOption = defaultSortOption

    protected lateinit var headerBinding: LayoutToolbarHeaderWithAdvertBinding
        private set
    private val toolbarAdvertController by lazy { createToolbarAdvertController(this) }
    /**
     * Holds the product ids already logged as shown. onBeforeReload clears it, so each id is
     * logged at most once per loaded list.
     */
    private val shownProductIds = HashSet<Long>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchToolbarController.attach(this)
    }

    override fun onCartUpdated(info: ApiUserCartResponse?, action: CartAction) {
        super.onCartUpdated(info, action)
        // Forwards the cart action so the search toolbar can reflect the change after the base
        // class has handled it.
        searchToolbarController.onCartDataChanged(action)
    }

    open fun reloadProducts() {
        productListController.reloadData()
    }

    /**
     * Undoes the watching and advert attachment started in onResume.
     */
    override fun onPause() {
        super.onPause()
        searchToolbarController.stopWatching()
        toolbarAdvertController.detach()
    }

    override fun resetContext() {
        // When the screen is resumed, the filter is reset to DEFAULT, and the list reloads only if
        // updateFilter returns true. Otherwise the default state goes into the saved state through
        // withSavedState, and no views are touched.
        if (isAtLeast(Lifecycle.State.RESUMED)) {
            when (productListController.updateFilter(ProductFilter.DEFAULT)) {
                true -> productListController.reloadData()
                else -> {}
            }
        } else withSavedState { productListController.saveDefaultState(it) }
    }

    override fun onResume() {
        super.onResume()
        searchToolbarController.startWatching()
        toolbarAdvertController.attach(
            binding.productListWithFilters.appBar,
            headerBinding.advertBlock
        )

        // Reads the pending filter and clears it in local data in one step, so it is applied on
        // one resume only. A filter stored by another screen is used here, and the next resume
        // finds null.
        val pendingFilter = App.localData.productFilter?.also { App.localData.productFilter = null }

        // If there is no pending filter, let returns null, and null == true is false, so only
        // canStartLoad decides. If updateFilter returns true, the || short-circuits and
        // canStartLoad is not called.
        if (pendingFilter?.let { productListController.updateFilter(it) } == true || productListController.canStartLoad()) {
            // Shows the loading indicator. The controller's setLoading(false) override hides it
            // again.
            setSearchBlockVisible(true)
            productListController.reloadData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Binds the controller to the list views on every start.
        productListController.bindViews(binding.productListWithFilters)
    }

    override fun setupBinding(binding: ScreenProductListWithSearchBinding, inflater: LayoutInflater) {
        binding.appBar.root.applyUiPaddingToView(activity as MainUI?)
        searchToolbarController.bindBinding(binding.appBar.toolbarBinding) {
            goBack()
        }
        // The same searchQuery is sent to chat when the title of the no-results block is tapped.
        searchToolbarController.setQuery(searchQuery)
        binding.noSearchResult.title.setOnClickListener {
            navigateTo(TargetScreen.Chat(TargetScreen.Chat.Params.Search(searchQuery)), null)
        }

        ExternalImage.EmptySearchResults.loadInto(binding.noSearchResult.image)

        binding.productListWithFilters.productList
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Tracks each visible product with positive weightApps once per loaded list
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.run {
                        // Without a LinearLayoutManager, run is skipped and nothing is logged.
                        val firstVisibleItem = findFirstVisibleItemPosition()
                        val lastVisibleItem = findLastVisibleItemPosition()
                        // Positions beyond the adapter data give null from getOrNull and are
                        // dropped, and so are non-product items. For example, with visible
                        // positions 2..5 and products at 3 (weightApps 1) and 5 (weightApps 0),
                        // only position 3 is logged.
                        val visibleProducts = (firstVisibleItem..lastVisibleItem)
                            .mapNotNull { pos -> (ProductListAdapter.data.getOrNull(pos) as? ProductItem)?.product?.let { pos to it } }
                            .filter { it.second.weightApps > 0 }
                            .filterNot { shownProductIds.contains(it.second.productId) }
                        visibleProducts.forEach { (position, product) ->
                            shownProductIds += product.productId
                            logEvent("product shown", "product_id" to product.productId, "position" to position)
                        }
                    }
                }
            })

        // The header is attached to the list container here; headerBinding is used in onResume, so
        // that must run after this.
        headerBinding = LayoutToolbarHeaderWithAdvertBinding
            .inflate(inflater, binding.productListWithFilters.container, true)

        // Visibility is decided only here. Banners set later do not show or hide the block.
        headerBinding.advertBlock.root.visibility = if (banners.isNotEmpty()) View.VISIBLE else View.GONE

        // Text comes from the subtitle provider, which defaults to null.
        headerBinding.title.setTextFromProvider(true) { subtitle }
        toolbarAdvertController.setBanners(banners)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Missing keys leave the current baseFilter and banners unchanged.
        bundle.getObjectFromBundleByClass("BaseFilter", ApiProductSearch::class.java)?.let { baseFilter = it }
        bundle.getObjectFromBundle("Banners", object : TypeToken<List<ApiBanner>>() {})?.let { banners = it }
        productListController.restoreState(bundle)
    }

    /**
     * The keys "BaseFilter" and "Banners" must match the ones read in restoreState.
     */
    override fun saveState() = Bundle().also {
        it.putObjectToBundle("BaseFilter", baseFilter)
        it.putObjectToBundle("Banners", banners)
        productListController.saveState(it)
    }

    /**
     * Returns this for chaining; null becomes an empty list. Must run before setupBinding, which
     * reads banners to show the advert block.
     */
    fun withBanners(banners: List<ApiBanner>?) = apply {
        this.banners = banners.orEmpty()
    }

    fun withBaseFilter(baseFilter: ApiProductSearch) = apply {
        this.baseFilter = baseFilter
    }

    protected fun setSearchBlockVisible(visible: Boolean) {
        // Only the loading indicator's visibility changes. The list and empty views are left to
        // the controller overrides.
        binding.loadingIndicator.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    protected open fun suffixData(): List<Item> = emptyList()

    protected open fun openSearchScreen() {
        navigateTo(TargetScreen.Search(ScreenGroup.Catalog), null)
    }

    /**
     * Tapping search and focusing the editor both open the search screen. Focus loss does nothing.
     * Clearing the query is delegated to the subclass.
     */
    protected val searchToolbarController = object : SearchToolbarController() {
        override fun openSearch() = openSearchScreen()
        override fun clearQuery() = onSearchCleared()
        override fun onFocusChanged(editor: EditText, hasFocus: Boolean) {
            if (hasFocus) openSearchScreen()
        }
    }

    companion object {

        private fun createToolbarAdvertController(screen: ASearchableProductListScreen) =
            ToolbarAdvertController(screen.bannerType, screen)

        /**
         * Builds an anonymous controller that pulls ids from items with toProductId, reads the
         * filter through the property reference and appends suffixData items.
         */
        private fun createProductListController(screen: ASearchableProductListScreen) =
            object : ProductListController<Item>(
                screen, screen.ProductListAdapter, { it.toProductId() }, screen::baseFilter,
                screen.sortOption, suffixDataBuilder = screen::suffixData
            ) {

                override fun onBeforeReload() {
                    screen.shownProductIds.clear()
                }

                override fun onDataLoaded(totalLoaded: Int) {
                    screen.onProductsLoaded(totalLoaded)
                }

                override fun setLoading(show: Boolean) {
                    super.setLoading(show)
                    // Only hiding is applied here. Showing the indicator is done by
                    // setSearchBlockVisible in onResume.
                    if (!show) {
                        screen.binding.loadingIndicator.root.visibility = View.GONE
                    }
                }

                override fun updateEmptyState(status: ProductListController.Status) {
                    super.updateEmptyState(status)
                    // The no-results view is shown only for Status.Empty and hidden for every
                    // other status, after the base handling.
                    screen.binding.noSearchResult.root.visibility =
                        if (status == ProductListController.Status.Empty) View.VISIBLE else View.GONE
                }

                override fun createItem(product: ApiProductSummary): Item = ProductItem(product)
            }

        /**
         * Gives null for any item that is not a ProductItem, such as suffix items.
         */
        private fun Item.toProductId() = when (val item = this) {
            is ProductItem -> item.product.productId
            else -> null
        }
    }
}
