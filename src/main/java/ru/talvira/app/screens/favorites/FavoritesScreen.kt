/*
 * Shows the user's favorite pharmacies and products as two pages of a non-swipeable pager. The
 * view model's pharmacies and products LiveData feed the two row adapters. Its state LiveData
 * switches the progress and sign-in views. onDeferredResume reloads favorites for a logged-in user
 * and runs again after a pharmacy removal succeeds. Pharmacy removal first flags the row and
 * clears the flag if the request fails. Product removal drops the row from the local list at once.
 * Each list's scroll position is saved to a bundle and restored through its page holder.
 */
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
import unnamed.PickupGroup
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.Item
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.model.local.PriceInfoFactory
import ru.talvira.app.utils.Format
import unnamed.FavoriteProductRowViews
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SwipeHelper
import ru.talvira.app.utils.applyUiPaddingToView
import unnamed.FavoritePharmacyItem
import unnamed.FavoritePharmacyRowViews
import unnamed.FavoritesBinding
import unnamed.FavoritesListPage
import unnamed.FavoritesState.Loading as LoadingState
import unnamed.FavoritesState.NotLoggedIn as NotLoggedInState
import unnamed.FavoritesViewModel
import unnamed.ItemFavoritesPageBinding
import unnamed.MainTab
import unnamed.PharmacyListPage
import unnamed.ProductListPage
import unnamed.ScreenGroup
import unnamed.ScreenId

class FavoritesScreen : AppScreen<FavoritesBinding>(
    FavoritesBinding::class.java,
    ScreenId.Favorites,
    false,
    group = ScreenGroup.Favorites
) {
    var resultsPending = false

    /**
     * Created in onAttach and reset in onPause, so it exists before any pause.
     */
    lateinit var swipeHelper: SwipeHelper

    override val presentationMode = MainTab.Favorites

    override fun canGoBack(): Boolean = true

    val viewModel: FavoritesViewModel by viewModels()

    /**
     * The same holder instances are used by the pages adapter, saveState, restoreState and
     * onBeforeShow.
     */
    private val pharmacyListHolder = PharmacyListPage(this)
    private val productListHolder = ProductListPage(this)

    /**
     * Pharmacies are page 0 and products page 1. setupBinding titles the tabs by that position, so
     * changing the order here means changing the titles too.
     */
    private val pagesAdapter: ListRecyclerViewAdapter<FavoritesListPage> by lazy {
        ListRecyclerViewAdapter<FavoritesListPage>(
            listOf(pharmacyListHolder, productListHolder),
            CommonRecyclerViewAdapter.presenterOf<FavoritesListPage, ItemFavoritesPageBinding> { _, _, page -> page.attach(list) }
        )
    }

    /**
     * Reloads the favorites in the same way as a resume.
     */
    private val onFavoritesChanged = { onDeferredResume() }

    /**
     * One row per product: tap opens the product, the button (or a swipe) removes it.
     */
    val productListAdapter: ListRecyclerViewAdapter<Item> by lazy {
        ListRecyclerViewAdapter<Item>(
            CommonRecyclerViewAdapter.presenterOf<ProductItem, FavoriteProductRowViews>({ product.productId }) { _, _, item ->
                val product = item.product
                title.text = product.title
                producer.text = product.producer.orEmpty()
                // A product no pharmacy has (the backend sends 0) reads as not available, as in the search results.
                price.text = Format.formatPrice(root.context, PriceInfoFactory.exact(product.minPrice))
                App.imageHelper.loadProductImage(image, product)
                // The product screen opens within the Favorites screen group.
                root.setOnClickListener { navigateTo(TargetScreen.ProductDetails(ScreenGroup.Favorites, product.productId), null) }
                removeButton.setOnClickListener { removeProductFromFavorites(product.toProductInfo()) }
            }
        )
    }

    val pharmacyListAdapter: ListRecyclerViewAdapter<FavoritePharmacyItem> by lazy {
        ListRecyclerViewAdapter<FavoritePharmacyItem>(
            CommonRecyclerViewAdapter.presenterOf<FavoritePharmacyItem, FavoritePharmacyRowViews>({ pharmacyId }) { _, _, item ->
                val pharmacy = item.pharmacy
                title.text = pharmacy.title
                address.text = pharmacy.address
                hours.text = pharmacy.workingHoursText.orEmpty()
                // A row being removed is dimmed and can't be removed twice.
                root.alpha = if (item.removing) 0.5f else 1f
                removeButton.isEnabled = !item.removing
                removeButton.setOnClickListener { removePharmacyFromFavorites(item.pharmacyId) }
            }
        )
    }

    fun removePharmacyFromFavorites(pharmacyId: Long) {
        // toggleFavoritePharmacy logs "remove pharmacy from favorites" with the pharmacy id.
        // The row is flagged as removing before the request completes, so the list reacts at once.
        viewModel.pharmacies.value = viewModel.pharmacies.value?.map { if (it.pharmacyId == pharmacyId) it.copy(removing = true) else it }
        toggleFavoritePharmacy(pharmacyId, PickupGroup.OnlyExpressPickup, false) { success: Boolean ->
            if (!success) {
                // On failure the flag is cleared again, putting the row back to its earlier state;
                // on success the favorites are reloaded, so the row leaves the list.
                viewModel.pharmacies.postValue(viewModel.pharmacies.value?.map { if (it.pharmacyId == pharmacyId) it.copy(removing = false) else it })
            } else onFavoritesChanged()
        }
    }

    fun removeProductFromFavorites(product: ProductInfo) {
        val productId = product.productId
        // Products have no removing flag; removal is handed straight to the favorites service and
        // the row leaves the list.
        mainViewModel.removeFavoriteProduct(product, false)
        // The toggle is logged as a removal, together with the product's isAds value.
        logFavoriteToggle(productId, product.isAds, false)
        // Every row with that product id is dropped, whatever the outcome of the service call.
        viewModel.products.value = viewModel.products.value?.filter { it.product.productId != productId }
    }

    override fun setupBinding(binding: FavoritesBinding, inflater: LayoutInflater) {
        binding.statusBar.applyUiPaddingToView(activity as MainUI)
        val pager = binding.pager
        pager.isUserInputEnabled = false
        pager.adapter = pagesAdapter
        // Titles are fixed by position: 0 is pharmacies and any other position is products.
        TabLayoutMediator(binding.tabs, pager) { tab, position ->
            tab.setText(if (position == 0) R.string.tab_pharmacies else R.string.favorite_products)
        }.attach()
        binding.addFromCatalog.setOnClickListener { navigateTo(TargetScreen.Catalog, null) }
        ExternalImage.EmptyFavorite.loadInto(binding.emptyImage)
    }

    override fun onBindingReady(binding: FavoritesBinding, savedState: Bundle?) {
        resultsPending = false
        // Progress shows only while Loading and the sign-in prompt only when NotLoggedIn; any
        // other state hides both.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.progress.isVisible = state == LoadingState
            binding.authRequired.isVisible = state == NotLoggedInState
        }
        viewModel.products.observe(viewLifecycleOwner) { productListAdapter.setData(it) }
        viewModel.pharmacies.observe(viewLifecycleOwner) { pharmacyListAdapter.setData(it) }
    }

    override fun restoreState(savedState: Bundle) {
        // Each saved state is applied at once if the list already exists. It is also kept as the
        // holder's pendingState, so a list created later can still receive it.
        val pharmacyState = BundleCompat.getParcelable(savedState, "pharmacyListState", Parcelable::class.java)
        if (pharmacyState != null) {
            val holder = pharmacyListHolder
            holder.listView()?.layoutManager?.onRestoreInstanceState(pharmacyState)
            holder.pendingState = pharmacyState
        }
        val productState = BundleCompat.getParcelable(savedState, "productListState", Parcelable::class.java)
        if (productState != null) {
            val holder = productListHolder
            holder.listView()?.layoutManager?.onRestoreInstanceState(productState)
            holder.pendingState = productState
        }
    }

    /**
     * A key is written only when the list and its layout manager exist; restoreState skips missing
     * keys.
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
        val authorized = App.localData.isLoggedIn
        val state = model.state
        // A logged-out user gets the NotLoggedIn state and no load is started.
        if (!authorized) {
            state.postValue(NotLoggedInState)
            return
        }
        state.postValue(LoadingState)
        // runCatching keeps any exception from loadFavorites inside the coroutine.
        model.scope().launch { runCatching { model.loadFavorites() } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        swipeHelper = SwipeHelper(requireContext(), R.dimen.swipe_button_width)
    }

    override fun onPause() {
        super.onPause()
        swipeHelper.reset()
    }

    override fun onResume() {
        super.onResume()
        viewModel.isInBackground = false
    }

    override fun onBeforeShow() {
        // Every page list is scrolled to the top before showing; pages whose list does not exist
        // yet are skipped.
        for (page in pagesAdapter.getData()) {
            page.listView()?.scrollToPosition(0)
        }
    }
}
