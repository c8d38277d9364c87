package ru.talvira.app.screens.favorites

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.screens.AppScreen
import unnamed.AppPreferences
import unnamed.BundleUtils
import unnamed.CompositeAdapter
import unnamed.EmptyStateImage
import unnamed.FastFiltersAdapter
import unnamed.FastFiltersLogic
import unnamed.FavoritePharmaciesAdapter
import unnamed.FavoritePharmacyItem
import unnamed.FavoriteProductsAdapter
import unnamed.FavoritesBinding
import unnamed.FavoritesListPage
import unnamed.FavoritesSource
import unnamed.FavoritesViewModel
import unnamed.ItemFavoritesPageBinding
import unnamed.ListConsumerAdapter
import unnamed.ListDataSource
import unnamed.LoadingState
import unnamed.MainTab
import unnamed.NotLoggedInState
import unnamed.PharmacyListPage
import unnamed.ProductListPage
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ServiceLocator
import unnamed.SwipeHelper
import unnamed.TypedItemDelegate
import unnamed.ViewInsets
import unnamed.launchSafely
import unnamed.updateValue

class FavoritesScreen : AppScreen<FavoritesBinding>(
    FavoritesBinding::class.java,
    ScreenId.Favorites,
    false,
    group = ScreenGroup.Favorites
) {
    var resultsPending = false

    lateinit var swipeHelper: SwipeHelper

    lateinit var fastFiltersLogic: FastFiltersLogic

    override val navigationSection = MainTab.Favorites

    override val canGoBack: Boolean = true

    val viewModel: FavoritesViewModel by viewModels()

    /**
     * Page order is fixed: pharmacies at position 0, products at 1.
     */
    private val pharmacyListHolder = PharmacyListPage(this)
    private val productListHolder = ProductListPage(this)

    private val pagesAdapter: CompositeAdapter by lazy {
        CompositeAdapter(
            ListDataSource(listOf(pharmacyListHolder, productListHolder)),
            TypedItemDelegate(
                ItemFavoritesPageBinding::inflate,
                ItemFavoritesPageBinding::class.java,
                { item: Any? -> item is FavoritesListPage },
                { binding: ItemFavoritesPageBinding, page: FavoritesListPage -> page.attach(binding.list) }
            )
        )
    }

    /**
     * Any favorites change reruns the same check and reload as a deferred resume.
     */
    private val onFavoritesChanged = { onDeferredResume() }

    private val fastFiltersAdapter by lazy { FastFiltersAdapter(this) }

    val productListAdapter: ListConsumerAdapter by lazy {
        FavoriteProductsAdapter(onRemove = ::removeProductFromFavorites)
    }

    private val favoritesSource by lazy { FavoritesSource(params) }

    val pharmacyListAdapter: ListConsumerAdapter by lazy {
        FavoritePharmaciesAdapter(onRemove = ::removePharmacyFromFavorites)
    }

    fun removePharmacyFromFavorites(pharmacyId: Long) {
        ServiceLocator.analytics().logEvent(
            params,
            "remove pharmacy from favorites",
            "pharmacy_id" to pharmacyId
        )
        // The row is flagged as removing before the request completes, so the list reacts at once.
        updateValue(viewModel.pharmacies) { items: List<FavoritePharmacyItem> ->
            items.map { if (it.pharmacyId == pharmacyId) it.copy(removing = true) else it }
        }
        favoritesController().setPharmacyFavorite(this, pharmacyId, false) { success: Boolean ->
            if (!success) {
                // On failure the flag is cleared again, putting the row back to its earlier state;
                // nothing here changes on success.
                updateValue(viewModel.pharmacies) { items: List<FavoritePharmacyItem> ->
                    items.map { if (it.pharmacyId == pharmacyId) it.copy(removing = false) else it }
                }
            }
        }
    }

    fun removeProductFromFavorites(product: ProductInfo) {
        val productId = product.id
        // Products have no removing flag; removal is handed straight to the favorites service and
        // the controller.
        ServiceLocator.favorites().setProductFavorite(favoritesSource, productId, false)
        trackFavorite(product.id, product.source, false)
        val controller = favoritesController()
        launchSafely(controller.scope()) { controller.onProductRemoved(productId) }
    }

    override fun setupBinding(binding: FavoritesBinding, inflater: LayoutInflater) {
        ViewInsets.fitStatusBar(binding.statusBar, activity as MainUI)
        val pager = binding.pager
        pager.isUserInputEnabled = false
        pager.adapter = pagesAdapter
        // Labels rely on the page order in pagesAdapter; reordering the pages needs this mapping
        // changed too.
        TabLayoutMediator(binding.tabs, pager) { tab, position ->
            tab.setText(if (position == 0) R.string.tab_pharmacies else R.string.favorite_products)
        }.attach()
        binding.addFromCatalog.setOnClickListener { navigateTo(ScreenId.Catalog) }
        EmptyStateImage.EmptyFavorite.load(ServiceLocator.urls(), binding.emptyImage)
    }

    override fun onBindingReady(binding: FavoritesBinding, savedState: Bundle?) {
        resultsPending = false
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.progress.isVisible = state == LoadingState
            binding.authRequired.isVisible = state == NotLoggedInState
        }
        viewModel.products.observe(viewLifecycleOwner, productListAdapter::replaceData)
        viewModel.pharmacies.observe(viewLifecycleOwner, pharmacyListAdapter::replaceData)
    }

    override fun restoreState(savedState: Bundle) {
        val pharmacyState = BundleUtils.getParcelable(savedState, "pharmacyListState", Parcelable::class.java)
        // Applied to the list if it already exists, and also kept as pending for a list that is
        // attached later.
        if (pharmacyState != null) {
            val holder = pharmacyListHolder
            holder.listView()?.layoutManager?.onRestoreInstanceState(pharmacyState)
            holder.pendingState = pharmacyState
        }
        val productState = BundleUtils.getParcelable(savedState, "productListState", Parcelable::class.java)
        if (productState != null) {
            val holder = productListHolder
            holder.listView()?.layoutManager?.onRestoreInstanceState(productState)
            holder.pendingState = productState
        }
    }

    /**
     * Only lists that currently exist are saved; a missing key is skipped on restore.
     */
    override fun saveState(): Bundle {
        val bundle = Bundle()
        pharmacyListHolder.listView()?.layoutManager?.onSaveInstanceState()?.let {
            bundle.putParcelable("pharmacyListState", it)
        }
        productListHolder.listView()?.layoutManager?.onSaveInstanceState()?.let {
            bundle.putParcelable("productListState", it)
        }
        return bundle
    }

    override fun onDeferredResume() {
        val model = viewModel
        val authorized = (ServiceLocator.appState() as AppPreferences).isAuthorized
        val state = model.state
        // Without authorization nothing is loaded; the state alone shows the sign-in prompt.
        if (!authorized) {
            state.k(NotLoggedInState)
            return
        }
        // The loading state is set before the load starts, so the progress indicator shows at
        // once.
        state.k(LoadingState)
        launchSafely(model.scope()) { model.loadFavorites() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here because onPause resets it and a lateinit property must be set before that
        // first use.
        swipeHelper = SwipeHelper(requireContext(), 2131165420, null)
    }

    override fun onPause() {
        super.onPause()
        // Any open swipe is reset when the screen pauses.
        swipeHelper.reset()
    }

    override fun onResume() {
        super.onResume()
        val filter = (ServiceLocator.appState() as AppPreferences).pendingFilter
        // The pending filter is cleared before it is applied, so it takes effect on one resume
        // only.
        if (filter != null) {
            (ServiceLocator.appState() as AppPreferences).pendingFilter = null
            fastFiltersLogic.applyFilter(filter)
        }
        viewModel.isInBackground = false
    }

    override fun onBeforeShow() {
        // Visits both pages; a page whose list does not exist yet is skipped.
        for (page in pagesAdapter.items) {
            (page as FavoritesListPage).listView()?.n0(0)
        }
    }
}
