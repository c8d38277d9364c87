/*
 * Renders the shopping cart as up to two pages, pickup and delivery, each a list of products,
 * warnings, groups of unavailable items and horizontal product carousels, plus a proceed bar whose
 * look follows the selected products. Each cart change goes through onCartDataChanged: it reads
 * the cached cart from App.localData, builds both page lists with buildPickupItems,
 * buildDeliveryItems or buildUnavailableItems, and posts them together with one ButtonState per
 * mode to LiveData that the views observe. Selection, removal, clearing and sharing go to App.rpc
 * or the product controller, set the buttons to Loading first, and return to the screen as a new
 * cart handed to MainUI. The products-of-the-day and recommended adapters are loaded separately,
 * and their blocks are added, refreshed or dropped in the page lists that already exist. Two
 * override flags hold the products-of-the-day block on a page after a product from it was added,
 * and they are reset on pause and on an empty cart.
 */
package ru.talvira.app.screens.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.reflect.KMutableProperty0
import ru.talvira.api.model.ApiCartDisabledProduct
import ru.talvira.api.model.ApiCartProduct
import ru.talvira.api.model.ApiCartProducts
import ru.talvira.api.model.ApiPharmacyCount
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.ContextMode
import ru.talvira.app.api.cartProductIds
import ru.talvira.app.api.containsAvailableProduct
import ru.talvira.app.api.contextMode
import ru.talvira.app.api.isCartEmpty
import ru.talvira.app.api.uncheckedProductFilter
import ru.talvira.app.api.inCartAmount
import ru.talvira.app.databinding.ItemCartNotifyBlockBinding
import ru.talvira.app.databinding.ItemCartScreenProductsListBlockBinding
import ru.talvira.app.databinding.ItemCartV2DisabledTitleBlockBinding
import ru.talvira.app.databinding.ItemProductHorisontalStubBinding
import ru.talvira.app.databinding.PageCartBinding
import ru.talvira.app.databinding.ScreenCartV2Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.CartProductItem
import ru.talvira.app.model.view.DisabledCartProductItem
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.MenuItem
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.model.view.StubProductItem
import ru.talvira.app.model.view.toProductItems
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ICartDataAware
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.product.CartV2ProductListController
import ru.talvira.app.screens.product.PortraitProductController
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.ui.notification.NotificationType
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SimpleDataChangeTracker
import ru.talvira.app.utils.adapters.TrackVisibleItems
import ru.talvira.app.utils.adapters.trackEachVisibleItem
import ru.talvira.app.utils.adapters.notifyItemsChangedOf
import ru.talvira.app.utils.adapters.transformElementsOf
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.formatPrice
import ru.talvira.app.utils.formatPriceOrRange
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import ru.talvira.app.utils.setTextFromProvider
import unnamed.AvailableInfo.Unavailable
import unnamed.showConfirmDialog

/**
 * Cart screen registered under Screen.Cart in the cart group; as an ICartDataAware it is told of
 * cart changes through onCartDataChanged.
 */
class CartV2Screen : AppScreen<ScreenCartV2Binding>(
    ScreenCartV2Binding::class.java,
    Screen.Cart,
    group = ScreenGroup.Cart
), ICartDataAware {

    /**
     * Pins the products-of-the-day block on the pickup page, which otherwise shows only when that
     * page has no available products. It is set by the products-of-the-day callback and by
     * resetRecommended.
     */
    private var overridePickupBlocks = false
    /**
     * Same pin for the delivery page.
     */
    private var overrideDeliveryBlocks = false

    /**
     * Context mode seen on the previous cart update; when a new cart reports a different mode,
     * products of the day are loaded again.
     */
    private var contextMode: ContextMode? = null

    /**
     * Share link waiting to fill the cart. onResume uses it once and clears it, and updateFrom
     * copies it to the screen that replaces this one.
     */
    private var shareCartUrl: String? = null

    override val botMenuItem: BotMenuItem = BotMenuItem.Cart

    /**
     * Must be declared before the two cart adapters, because buildCartAdapter asks this controller
     * for its presenters while those fields are initialised.
     */
    private val productController = CartV2ProductListController(this, ::onCartDataChanged, ::productDetailsTargetOf)

    /**
     * Page adapter for the ViewPager; it holds CartPage objects, at most one per mode.
     */
    private val pagesAdapter = buildCartPageAdapter()

    /**
     * Item list for the pickup page, also used by pickupPage.
     */
    private val pickupAdapter = buildCartAdapter()
    /**
     * Item list for the delivery page, also used by deliveryPage.
     */
    private val deliveryAdapter = buildCartAdapter()

    /**
     * Shared by the standalone products-of-the-day block and the in-list ProductsOfTheDayBlock.
     * Both call back into onCartDataChanged when the cart changes.
     */
    private val productsOfTheDayController = PortraitProductController(
        this,
        ::onCartDataChanged,
        ::productDetailsTargetOf,
        { },
        R.drawable.bg_product_stub,
        false
    ) { product, _ ->
        val response = getCartResponse()
        // Without a cached cart, nothing is pinned and no scroll is asked for.
        if (response != null) {
            // A product of the day that is already in the cart keeps the block on the page
            if (response.pickupProducts?.available?.any { it.product.productId == product.productId } == true) {
                // Once set, buildCartItems and setProductsOfTheDay keep the block on the pickup
                // page even though it now holds available products.
                overridePickupBlocks = true
            }
            if (response.deliveryProducts?.available?.any { it.product.productId == product.productId } == true) {
                overrideDeliveryBlocks = true
            }
            // Only the page currently shown scrolls, and only if its RecyclerView has been bound.
            currentPage().ensureProductsOfTheDayBlockVisible()
        }
    }

    /**
     * One controller serves both the pickup and the delivery recommendation lists; its callback
     * scrolls the current page to its recommendation block.
     */
    private val recommendedProductsController = PortraitProductController(
        this,
        ::onCartDataChanged,
        ::productDetailsTargetOf,
        { },
        R.drawable.bg_product_stub,
        false
    ) { _, _ ->
        currentPage().ensureRecommendBlockVisible()
    }

    /**
     * Page ids come from the mode ordinal, so pickup is 0 and delivery is 1.
     */
    private val pickupPage = CartPage(CartMode.Pickup, pickupAdapter)
    private val deliveryPage = CartPage(CartMode.Delivery, deliveryAdapter)

    /**
     * Filled by onCartDataChanged with postValue, so rendering runs later on the main thread, and
     * if several values are posted before delivery only the last one is rendered.
     */
    private val cartState = MutableLiveData<CartState>()

    /**
     * A state is computed for both modes on every cart update, but setCartMode lets only the
     * current mode's LiveData drive the proceed bar.
     */
    private val pickupButtonState = MutableLiveData<ButtonState>()
    private val deliveryButtonState = MutableLiveData<ButtonState>()

    /**
     * One observer instance, moved between the two button-state LiveData so that a single mode
     * renders at a time.
     */
    private val buttonStateObserver = Observer<ButtonState> { updateProceedButton(it) }

    /**
     * Stub items take a plain placeholder background until real products replace them. The
     * trailing lambda adds a source_block tag to this list's analytics.
     */
    private val productsOfTheDayAdapter = productsOfTheDayController.buildProductListAdapter(
        CommonRecyclerViewAdapter.presenterOf<StubProductItem, ItemProductHorisontalStubBinding>({ id }) { _, _, _ ->
            root.setBackgroundResource(R.drawable.bg_product_stub)
        }
    ) { arrayOf("source_block" to "products of the day") }

    /**
     * Recommendations for the pickup page, tagged as the "buy with this" source.
     */
    private val pickupRecommendedAdapter = recommendedProductsController.buildProductListAdapter(
        CommonRecyclerViewAdapter.presenterOf<StubProductItem, ItemProductHorisontalStubBinding>({ id }) { _, _, _ ->
            root.setBackgroundResource(R.drawable.bg_product_stub)
        }
    ) { arrayOf("source_block" to "buy with this") }

    /**
     * Recommendations for the delivery page. It is a separate adapter so each page can show its
     * own list.
     */
    private val deliveryRecommendedAdapter = recommendedProductsController.buildProductListAdapter(
        CommonRecyclerViewAdapter.presenterOf<StubProductItem, ItemProductHorisontalStubBinding>({ id }) { _, _, _ ->
            root.setBackgroundResource(R.drawable.bg_product_stub)
        }
    ) { arrayOf("source_block" to "buy with this") }

    /**
     * Starts true so the proceed bar is not hidden before the first cart update; onCartDataChanged
     * keeps it current.
     */
    private var cartNotEmpty = true

    /**
     * Current page mode. showFilledState corrects it when the page for this mode is missing.
     */
    private var cartMode = CartMode.Pickup

    /**
     * Each carousel starts with five placeholder items, so its layout has content before the first
     * load finishes.
     */
    init {
        productsOfTheDayAdapter.setData(emptyStubs)
        pickupRecommendedAdapter.setData(emptyStubs)
        deliveryRecommendedAdapter.setData(emptyStubs)
    }

    /**
     * Fills the cart from a share token. A true result goes to MainUI as an added-products update,
     * and anything else, including null, shows an error toast.
     */
    private fun doFillCart(shareToken: String) {
        lifecycleScope.launch {
            val response = App.rpc.fillCartFromShare(shareToken)
            // Stops if the screen's scope was cancelled while the request ran, so a closed screen
            // does not touch the activity.
            if (!isActive) return@launch
            if (response != null && response.result) {
                (activity as MainUI?)?.onCartUpdated(response, CartAction.Added)
            } else {
                (activity as MainUI?)?.showErrorToast()
            }
        }
    }

    /**
     * Chooses the proceed-bar state for one mode. Example: available ids {1,2,3} and unchecked {2}
     * select products 1 and 3; with count 4, priceMin 100 and priceMax 150 this is Active, with
     * priceMin 0 it is PartiallyActive, and with unchecked {1,2,3} it is Empty.
     */
    private fun buttonStateOf(
        mode: CartMode,
        uncheckedIds: Set<Long>,
        products: ApiCartProducts?,
        pharmacyCounts: ApiPharmacyCount?
    ): ButtonState {
        // A missing product list, missing pharmacy counts or no available products all give
        // Unavailable.
        if (products != null && pharmacyCounts != null && products.available.isNotEmpty()) {
            val availableIds = products.available.map { it.product.productId }.toSet()
            val selectedProducts = products.available.filter { !uncheckedIds.contains(it.product.productId) }
            if (selectedProducts.isEmpty()) {
                return ButtonState.Empty(mode, availableIds)
            }
            // Active needs a non-zero pharmacy count and non-zero minimum and maximum prices;
            // otherwise the selection is still kept, as PartiallyActive.
            if (pharmacyCounts.count != 0 && pharmacyCounts.priceMin != 0f && pharmacyCounts.priceMax != 0f) {
                return ButtonState.Active(mode, selectedProducts, availableIds, pharmacyCounts.priceMin, pharmacyCounts.priceMax)
            }
            return ButtonState.PartiallyActive(mode, selectedProducts, availableIds)
        }
        return ButtonState.Unavailable(mode)
    }

    /**
     * Called after each rendered state and whenever a MainUI overlay is shown or hidden.
     */
    private fun updateProceedButtonVisibility() {
        // Without cart data, for an empty cart or while an overlay is up, the proceed bar is hidden.
        binding.proceedCart.isVisible = cartNotEmpty && getCartResponse() != null && (activity as MainUI?)?.isOverlayVisible() != true
    }

    /**
     * Every read goes to the shared local cache, so callers see the cart as it is at the moment of
     * the call, not a copy taken earlier.
     */
    private fun getCartResponse(): ApiUserCartResponse? {
        return App.localData.userCart
    }

    /**
     * Redraws the whole proceed bar from one state: the visibility of its parts, the listeners for
     * delete, select-all and proceed, the texts and the colours. Listeners are set again on each
     * call, so they capture this state's ids and products.
     */
    private fun updateProceedButton(buttonState: ButtonState) {
        val isUnavailable = buttonState is ButtonState.Unavailable
        binding.selectControlsBlock.isVisible = !isUnavailable
        // The tab separator shows only when there are two pages and the selection controls are
        // hidden because this mode is unavailable.
        binding.tabSeparator.isVisible = pagesAdapter.itemCount > 1 && isUnavailable

        val isActive = buttonState is ButtonState.Active
        // Price and button text show for Active, and for PartiallyActive only in pickup mode;
        // delivery without full pharmacy data shows the unavailable text instead.
        val showPrice = isActive ||
                (buttonState is ButtonState.PartiallyActive && buttonState.mode == CartMode.Pickup)
        val isEmpty = buttonState is ButtonState.Empty

        binding.proceedCartTitle.isVisible = isEmpty
        binding.proceedCartPrice.isVisible = showPrice
        binding.proceedCartButtonText.isVisible = showPrice || buttonState is ButtonState.Loading

        val isLoading = buttonState is ButtonState.Loading
        binding.proceedCartProgress.isVisible = isLoading
        if (isLoading) {
            // The spinner takes the current mode's colour.
            binding.proceedCartProgress.indeterminateTintList = when ((buttonState as ButtonState.Loading).mode) {
                CartMode.Pickup -> ContextCompat.getColorStateList(requireContext(), R.color.cart_pickup)
                CartMode.Delivery -> ContextCompat.getColorStateList(requireContext(), R.color.cart_delivery)
            }
        } else {
            // The select-all check is on only for Active or PartiallyActive with every available
            // product selected. During Loading it is left as it was.
            binding.selectAllCheck.isSelected = buttonState is ButtonState.Active && buttonState.allSelected ||
                    buttonState is ButtonState.PartiallyActive && buttonState.allSelected
        }

        val deleteSelected = binding.deleteSelected
        // While loading, the delete button keeps its previous visibility so the bar does not jump;
        // it is invisible, not gone, in the other states, so it keeps its space.
        deleteSelected.visibility = if (isActive || buttonState is ButtonState.PartiallyActive) {
            View.VISIBLE
        } else if (isLoading) {
            deleteSelected.visibility
        } else {
            View.INVISIBLE
        }
        deleteSelected.isEnabled = !isLoading

        val selectedProducts = when (buttonState) {
            is ButtonState.Active -> buttonState.selectedProducts
            is ButtonState.PartiallyActive -> buttonState.selectedProducts
            else -> null
        }
        // Only Active and PartiallyActive carry a selection to delete. For the other states the
        // button is made non-clickable and no new listener is set.
        if (selectedProducts == null) {
            deleteSelected.isClickable = false
        } else {
            deleteSelected.setOnClickListener {
                // The singular or plural title depends on how many cart entries are selected, not
                // on their counts.
                val titleResId = if (selectedProducts.size == 1) {
                    R.string.cart_remove_selected_product
                } else {
                    R.string.cart_remove_selected_products
                }
                // Each selected entry goes to removal with its count, so the whole quantity is
                // removed.
                confirmProductsRemoval(titleResId, selectedProducts.map { it.product to it.count }) {
                    logEvent(
                        "delete selected products",
                        "product_ids" to selectedProducts.joinToString { it.product.productId.toString() }
                    )
                }
            }
        }

        // For Empty, select-all selects everything. For Active or PartiallyActive it deselects
        // when all are selected and selects otherwise. The check mark flips at once, before the
        // server answers.
        val selectAllButton = binding.selectAllButton
        selectAllButton.isVisible = !isUnavailable
        if (buttonState is ButtonState.Empty) {
            selectAllButton.setOnClickListener {
                binding.selectAllCheck.isSelected = true
                selectAll(buttonState.availableIds)
            }
        } else if (buttonState is ButtonState.Active) {
            if (buttonState.allSelected) {
                selectAllButton.setOnClickListener {
                    binding.selectAllCheck.isSelected = false
                    deselectAll(buttonState.availableIds)
                }
            } else {
                selectAllButton.setOnClickListener {
                    binding.selectAllCheck.isSelected = true
                    selectAll(buttonState.availableIds)
                }
            }
        } else if (buttonState is ButtonState.PartiallyActive) {
            if (buttonState.allSelected) {
                selectAllButton.setOnClickListener {
                    binding.selectAllCheck.isSelected = false
                    deselectAll(buttonState.availableIds)
                }
            } else {
                selectAllButton.setOnClickListener {
                    binding.selectAllCheck.isSelected = true
                    selectAll(buttonState.availableIds)
                }
            }
        } else {
            // Unavailable and Loading get a listener that does nothing.
            selectAllButton.setOnClickListener { }
        }

        val proceedButton = binding.proceedCartButton
        // Empty uses its own neutral background; every other state takes the colour of its mode.
        proceedButton.setBackgroundResource(
            if (isEmpty) {
                R.drawable.bg_proceed_cart_empty
            } else {
                when (buttonState.mode) {
                    CartMode.Pickup -> R.drawable.bg_proceed_cart_pickup
                    CartMode.Delivery -> R.drawable.bg_proceed_cart_delivery
                }
            }
        )
        // Dimmed to half opacity when unavailable, and for delivery without full pharmacy data,
        // matching the states where the button is made non-clickable.
        proceedButton.alpha = if (!isUnavailable &&
            !(buttonState is ButtonState.PartiallyActive && buttonState.mode == CartMode.Delivery)
        ) 1f else 0.5f
        // Tapping proceed with nothing selected selects all available products instead of going
        // on.
        if (buttonState is ButtonState.Empty) {
            proceedButton.setOnClickListener {
                binding.selectAllCheck.isSelected = true
                selectAll(buttonState.availableIds)
            }
        } else if (buttonState is ButtonState.Active) {
            when (buttonState.mode) {
                // Pickup goes to store picking and delivery to the delivery step, each with the
                // selected products this state captured.
                CartMode.Pickup -> proceedButton.setOnClickListener { onPickupTap(buttonState.selectedProducts) }
                CartMode.Delivery -> proceedButton.setOnClickListener { onDeliveryOneTap(buttonState.selectedProducts) }
            }
        } else if (buttonState is ButtonState.PartiallyActive) {
            when (buttonState.mode) {
                CartMode.Pickup -> proceedButton.setOnClickListener { onPickupTap(buttonState.selectedProducts) }
                // Delivery without full pharmacy data cannot proceed.
                CartMode.Delivery -> proceedButton.isClickable = false
            }
        } else {
            proceedButton.isClickable = false
        }

        // The long text explains why the button cannot proceed; states that can proceed give null.
        binding.proceedCartButtonLongText.setTextFromProvider(true) {
            when (buttonState) {
                is ButtonState.Unavailable -> when (buttonState.mode) {
                    CartMode.Pickup -> getString(R.string.cart_pickup_unavailable)
                    CartMode.Delivery -> getString(R.string.cart_delivery_unavailable)
                }
                is ButtonState.PartiallyActive -> when (buttonState.mode) {
                    CartMode.Delivery -> getString(R.string.cart_delivery_unavailable)
                    else -> null
                }
                is ButtonState.Empty -> getString(R.string.cart_nothing_selected)
                else -> null
            }
        }

        // Selected quantity is the sum of counts. For example, entries with counts 2 and 3 give 5
        // and the plural string for 5. Zero gives null, and delivery in PartiallyActive always
        // counts as zero.
        binding.proceedCartAmount.setTextFromProvider(true) {
            val amount = when (buttonState) {
                is ButtonState.PartiallyActive -> when (buttonState.mode) {
                    CartMode.Delivery -> 0
                    else -> buttonState.selectedAmount
                }
                is ButtonState.Active -> buttonState.selectedAmount
                is ButtonState.Loading -> buttonState.selectedAmount
                else -> 0
            }
            if (amount == 0) {
                null
            } else {
                // The amount serves both to pick the plural form and as the format argument.
                resources.getQuantityString(R.plurals.cart_selected_products, amount, amount)
            }
        }

        binding.proceedCartButtonText.setText(
            when (buttonState.mode) {
                CartMode.Pickup -> R.string.cart_proceed_pickup
                CartMode.Delivery -> R.string.cart_proceed_delivery
            }
        )

        // Pickup shows the price or a min–max range; delivery shows only the minimum price. Only
        // Active has prices.
        binding.proceedCartPrice.setTextFromProvider(true) {
            if (buttonState is ButtonState.Active) {
                when (buttonState.mode) {
                    CartMode.Pickup -> formatPriceOrRange(this, buttonState.priceMin, buttonState.priceMax)
                    CartMode.Delivery -> formatPrice(buttonState.priceMin, true)
                }
            } else {
                ""
            }
        }

        // Empty takes the neutral text colour, and the other states take their mode's colour, to
        // match the background chosen above.
        val colorResId = if (buttonState is ButtonState.Empty) {
            R.color.proceed_cart_text_empty
        } else if (buttonState.mode == CartMode.Delivery) {
            R.color.proceed_cart_text_delivery
        } else {
            R.color.proceed_cart_text_pickup
        }
        val colorStateList = ContextCompat.getColorStateList(binding.root.context, colorResId)
        binding.proceedCartButtonLongText.setTextColor(colorStateList)
        binding.proceedCartAmount.setTextColor(colorStateList)
        binding.proceedCartPrice.setTextColor(colorStateList)
        binding.proceedCartButtonText.setTextColor(colorStateList)
    }

    /**
     * Builds one page in this order: available products, info blocks, this mode's disabled
     * products under a header, the cart-wide unavailable products under a NotAvailable header, and
     * then either the products-of-the-day block or the recommendation block, never both.
     */
    private fun buildCartItems(
        type: RemoveSetType,
        isSelected: (ApiCartProduct) -> Boolean,
        products: ApiCartProducts?,
        disabledProducts: List<ApiCartDisabledProduct>,
        infoBlocks: List<Item>,
        recommendedProductsAdapter: ListRecyclerViewAdapter<Item>?,
        overrideShowProductsOfTheDay: Boolean
    ): List<Item> {
        val result = ArrayList<Item>()

        var hasSelected = false
        val available = products?.available
        if (available != null) {
            // Only the last available product is marked last.
            val lastIndex = available.lastIndex
            available.forEachIndexed { index, product ->
                val selected = isSelected(product)
                // Records whether at least one available product is selected; this decides whether
                // the info blocks are shown.
                hasSelected = hasSelected || selected
                result.add(
                    CartProductItem(
                        product,
                        type.priceOf(product.product),
                        type.hasPriceRange(product.product),
                        selected,
                        lastIndex == index
                    )
                )
            }
        }

        // Info blocks are left out when there are available products but none is selected; the
        // proceed bar explains that case.
        if (hasSelected || products?.available.isNullOrEmpty()) {
            if (infoBlocks.isNotEmpty()) {
                result.addAll(infoBlocks)
            }
        }

        val disabled = products?.disabled
        val firstNotAvailableBlock: Boolean
        if (!disabled.isNullOrEmpty()) {
            result.add(RemoveDisabledBlock(type, true, disabled))
            // When a cart-wide group follows, -1 keeps any item of this group from being marked
            // last. For example, 2 disabled and 1 unavailable product mark only the unavailable
            // one last.
            val lastIndex = if (disabledProducts.isEmpty()) disabled.lastIndex else -1
            disabled.forEachIndexed { index, product ->
                result.add(DisabledCartProductItem(product, false, lastIndex == index))
            }
            firstNotAvailableBlock = false
        } else {
            // The cart-wide header counts as the first header only when this mode has no disabled
            // group above it; first sets its top margin and background.
            firstNotAvailableBlock = true
        }

        if (disabledProducts.isNotEmpty()) {
            result.add(RemoveDisabledBlock(RemoveSetType.NotAvailable, firstNotAvailableBlock, disabledProducts))
            val lastIndex = disabledProducts.lastIndex
            // A cart-wide unavailable product is flagged as having no price when its price for
            // this mode is 0. The NotAvailable type never flags.
            val hasNoPrice: (ProductSummary) -> Boolean = when (type) {
                RemoveSetType.NoPickup -> { summary -> summary.minPrice == 0f }
                RemoveSetType.NoDelivery -> { summary -> summary.minPriceDelivery == 0f }
                RemoveSetType.NotAvailable -> { _ -> false }
            }
            disabledProducts.forEachIndexed { index, product ->
                result.add(DisabledCartProductItem(product, hasNoPrice(product.product), lastIndex == index))
            }
        }

        // Products of the day replace the recommendations when nothing is available or the block was pinned
        if ((products?.available.isNullOrEmpty() || overrideShowProductsOfTheDay) &&
            productsOfTheDayAdapter.data.isNotEmpty()
        ) {
            // Returning early keeps the recommendation block off a page that shows products of the
            // day.
            result.add(ProductsOfTheDayBlock(false))
            return result
        }
        // A page without a recommendation adapter, as built by buildUnavailableItems, or with an
        // empty list gets no recommendation block.
        if (recommendedProductsAdapter != null && recommendedProductsAdapter.data.isNotEmpty()) {
            result.add(RecommendedProductsBlock(recommendedProductsAdapter))
        }
        return result
    }

    private fun currentPage(): CartPage {
        return when (cartMode) {
            CartMode.Pickup -> pickupPage
            CartMode.Delivery -> deliveryPage
        }
    }

    /**
     * Delivery warnings: none when products are available but none is selected; a
     * disabled-products warning when nothing is available but some are disabled; otherwise a
     * no-pharmacies warning unless the delivery pharmacy count is non-zero.
     */
    private fun buildDeliveryItems(info: ApiUserCartResponse): List<Item> {
        val isSelected = info.uncheckedProductFilter
        val deliveryProducts = info.deliveryProducts
        val available = deliveryProducts?.available
        val infoBlocks: List<Item> = when {
            !available.isNullOrEmpty() && available.none { isSelected(it) } -> emptyList()

            available.isNullOrEmpty() && !deliveryProducts?.disabled.isNullOrEmpty() -> listOf(
                infoBlockOf(R.string.cart_delivery_disabled_products, NotificationType.Warning)
            )

            else -> {
                val count = info.pharmacyCountDelivery?.count
                if (count != null && count != 0) {
                    emptyList()
                } else {
                    listOf(infoBlockOf(R.string.cart_delivery_no_pharmacies, NotificationType.Warning))
                }
            }
        }
        return buildCartItems(
            RemoveSetType.NoDelivery,
            isSelected,
            deliveryProducts,
            info.disabledProducts,
            infoBlocks,
            deliveryRecommendedAdapter,
            overrideDeliveryBlocks
        )
    }

    /**
     * Pickup warnings: none when products are available but none is selected; with available
     * products, a no-pharmacies warning unless the pickup pharmacy count is non-zero; with none
     * available, a no-products warning.
     */
    private fun buildPickupItems(info: ApiUserCartResponse): List<Item> {
        val isSelected = info.uncheckedProductFilter
        val pickupProducts = info.pickupProducts
        val available = pickupProducts?.available
        val infoBlocks: List<Item> = when {
            !available.isNullOrEmpty() && available.none { isSelected(it) } -> emptyList()

            !available.isNullOrEmpty() -> {
                val count = info.pharmacyCountPickUp?.count
                if (count != null && count != 0) {
                    emptyList()
                } else {
                    listOf(infoBlockOf(R.string.cart_pickup_no_pharmacies, NotificationType.Warning))
                }
            }

            else -> listOf(infoBlockOf(R.string.cart_pickup_no_products, NotificationType.Warning))
        }
        return buildCartItems(
            RemoveSetType.NoPickup,
            isSelected,
            pickupProducts,
            info.disabledProducts,
            infoBlocks,
            pickupRecommendedAdapter,
            overridePickupBlocks
        )
    }

    /**
     * Used when the cart has no product list for this mode. Every product counts as selected and
     * the product list is null, so the page holds the context's unavailable text, the cart-wide
     * unavailable group and possibly products of the day, and never recommendations.
     */
    private fun buildUnavailableItems(
        info: ApiUserCartResponse,
        type: RemoveSetType,
        overrideShowProductsOfTheDay: Boolean
    ): List<Item> {
        val state = App.localData.cartContext
        // The message comes from the cart context in App.localData, built for the Unavailable
        // case.
        val text = state.buildText(Unavailable).getText(requireContext())
        return buildCartItems(
            type,
            { true },
            null,
            info.disabledProducts,
            listOf(InfoBlock(1L, text, NotificationType.Warning)),
            null,
            overrideShowProductsOfTheDay
        )
    }

    /**
     * Uses the string resource id as the block id, so the same warning keeps the same id across
     * updates.
     */
    private fun infoBlockOf(titleResId: Int, type: NotificationType): InfoBlock {
        return InfoBlock(titleResId.toLong(), getString(titleResId), type)
    }

    /**
     * Updates the check marks at once in both page lists. Only items whose id is in the set are
     * copied; others keep their instance.
     */
    private fun updateProductSelection(selectIds: Set<Long>, select: Boolean) {
        val transform: CartProductItem.() -> CartProductItem = {
            if (selectIds.contains(item.product.productId)) copy(checked = select) else this
        }
        pickupAdapter.transformElementsOf<CartProductItem>(transform)
        deliveryAdapter.transformElementsOf<CartProductItem>(transform)
    }

    /**
     * Sends the new unchecked set to the server. Only a non-null answer is handed to MainUI, which
     * spreads the new cart.
     */
    private fun updateProductSelectionState(uncheckedIds: Set<Long>) {
        // The buttons stay in Loading until the answered cart, handed to MainUI, posts new button
        // states.
        setButtonsLoading()
        lifecycleScope.launch { App.rpc.updateUncheckedProducts(uncheckedIds.toList())?.let { (activity as MainUI?)?.onCartUpdated(it) } }
    }

    /**
     * Logs the checkout start, sets both buttons to Loading and opens the delivery step. The last
     * parameter is true only when a cached cart exists and reports pickup as not available.
     */
    private fun onDeliveryOneTap(selectedProducts: List<ApiCartProduct>) {
        val ids = selectedProducts.map { it.product.productId }
        logEvent("DeliveryOne tap", "product_ids" to ids.toLongArray().joinToString())
        App.event.logBeginCheckout(selectedProducts)
        setButtonsLoading()
        val response = getCartResponse()
        mainViewModel.openDeliveryStep(
            TargetScreen.Delivery.Params.of(
                selectedProducts,
                false,
                response != null && !response.isPickupAvailable
            )
        )
    }

    /**
     * Pickup goes to the store map for the cart; it does not set the buttons to Loading.
     */
    private fun onPickupTap(selectedProducts: List<ApiCartProduct>) {
        val ids = selectedProducts.map { it.product.productId }.toLongArray()
        logEvent("pickup tap", "product_ids" to ids.joinToString())
        App.event.logBeginCheckout(selectedProducts)
        navigateTo(TargetScreen.MapStorePickingCart, null)
    }

    /**
     * Builds the page list adapter with presenters for available and disabled products, group
     * headers, info blocks and the two carousels. The first argument of each presenter gives its
     * stable item id; header ids come from the type ordinal, so there is at most one header per
     * type.
     */
    private fun buildCartAdapter(): ListRecyclerViewAdapter<Item> {
        val availablePresenter = productController.buildPresenter {
            arrayOf("availability_status" to "available")
        }
        val unavailablePresenter = productController.buildDisabledProductPresenter {
            arrayOf("availability_status" to "unavailable")
        }
        val removeDisabledPresenter =
            CommonRecyclerViewAdapter.presenterOf<RemoveDisabledBlock, ItemCartV2DisabledTitleBlockBinding>(
                { type.ordinal.toLong() }
            ) { _, _, itemData ->
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Only the first header gets the 16 dp gap above it.
                    topMargin = if (itemData.first) 16.dp else 0
                }
                root.setBackgroundResource(if (itemData.first) R.drawable.bg_cart_disabled_title else R.color.cart_delivery)
                secondaryText.setText(itemData.type.listTitleResId)
                // Tapping the header text offers to remove every product of that group at its full
                // count, and logs their ids and reasons.
                primaryText.setOnClickListener {
                    confirmProductsRemoval(
                        itemData.type.dialogTitleResId,
                        itemData.productsToRemove.map { it.product to it.count }
                    ) {
                        logEvent(
                            "delete unavailable products",
                            "product_ids" to itemData.productsToRemove.joinToString { it.product.productId.toString() },
                            "unavailability_reasons" to itemData.productsToRemove.joinToString(
                                transform = ApiCartDisabledProduct::reason
                            )
                        )
                    }
                }
            }
        // Warning blocks get the warning icon, small icon and tint; every other notification type
        // falls back to the info style.
        val infoPresenter = CommonRecyclerViewAdapter.presenterOf<InfoBlock, ItemCartNotifyBlockBinding>(
            InfoBlock::id
        ) { _, _, data ->
            val iconResId = when (data.type) {
                NotificationType.Warning -> R.drawable.ic_notify_warning
                else -> R.drawable.ic_notify_info
            }
            val compoundIconResId = when (data.type) {
                NotificationType.Warning -> R.drawable.ic_notify_warning_small
                else -> R.drawable.ic_notify_info_small
            }
            val tintResId = when (data.type) {
                NotificationType.Warning -> R.color.notify_warning
                else -> R.color.notify_info
            }
            icon.setImageResource(iconResId)
            messageText.text = data.title
            messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundIconResId, 0, 0, 0)
            TextViewCompat.setCompoundDrawableTintList(
                messageText,
                ContextCompat.getColorStateList(messageText.context, tintResId)
            )
        }
        val productsOfTheDayPresenter =
            CommonRecyclerViewAdapter.presenterOf<ProductsOfTheDayBlock, ItemCartScreenProductsListBlockBinding>(
                { 1L }
            ) { _, _, itemData ->
                headerText.setText(R.string.products_of_the_day)
                // The nested list is horizontal, so nested scrolling is turned off to leave
                // vertical scrolling to the page.
                val list = productsList
                list.isNestedScrollingEnabled = false
                // The adapter and scroll tracker are set again only when this holder was showing a
                // different adapter; clearing the old listeners first leaves one visibility
                // tracker per list.
                if (list.adapter != productsOfTheDayAdapter) {
                    list.adapter = productsOfTheDayAdapter
                    list.clearOnScrollListeners()
                    list.addOnScrollListener(
                        productsOfTheDayAdapter.trackEachVisibleItem(TrackVisibleItems.Range.FullFull) { position, item ->
                            val productId = (item as? ProductItem)?.product?.productId
                            logEvent(
                                "products of the day scroll",
                                "product_id" to productId,
                                "product_position" to position,
                                "query" to null
                            )
                        }
                    )
                }
                // Removes old decorations before adding the 12 dp spacing, so rebinding the same
                // holder does not stack gaps.
                while (list.itemDecorationCount > 0) {
                    list.removeItemDecorationAt(0)
                }
                list.addSpaceDivider(12.dp, RecyclerView.HORIZONTAL)
                // The separator follows the block's flag; the code here always creates it with
                // false.
                divider.isVisible = itemData.withSeparator
            }
        return ListRecyclerViewAdapter<Item>(
            availablePresenter,
            unavailablePresenter,
            removeDisabledPresenter,
            infoPresenter,
            productsOfTheDayPresenter,
            CommonRecyclerViewAdapter.presenterOf<RecommendedProductsBlock, ItemCartScreenProductsListBlockBinding>(
                { 1L }
            ) { _, _, itemData ->
                headerText.setText(R.string.buy_with_this)
                val list = productsList
                list.isNestedScrollingEnabled = false
                // The block carries its own adapter, so the pickup and delivery pages can share
                // this presenter and still show their own recommendations.
                val recommendedAdapter = itemData.recommendedProductsAdapter
                if (list.adapter != recommendedAdapter) {
                    list.adapter = recommendedAdapter
                    list.clearOnScrollListeners()
                    list.addOnScrollListener(
                        recommendedAdapter.trackEachVisibleItem(TrackVisibleItems.Range.FullFull) { position, item ->
                            val productId = (item as? ProductItem)?.product?.productId
                            logEvent(
                                "buy with this scroll",
                                "product_id" to productId,
                                "product_position" to position,
                                "query" to null
                            )
                        }
                    )
                }
                while (list.itemDecorationCount > 0) {
                    list.removeItemDecorationAt(0)
                }
                list.addSpaceDivider(12.dp, RecyclerView.HORIZONTAL)
                divider.isVisible = false
            }
        )
    }

    /**
     * Loads products of the day into the shared adapter, then adds, refreshes or drops the block
     * on both pages. An empty or null answer clears the adapter.
     */
    private fun reloadProductsOfTheDay() {
        lifecycleScope.launch {
            val products = App.rpc.getProductsOfTheDay()
            if (!isActive) return@launch
            productsOfTheDayAdapter.setData(products?.toProductItems() ?: emptyList())
            // Without a cached cart, the page lists are left unchanged.
            val response = getCartResponse() ?: return@launch
            setProductsOfTheDay(
                products,
                response.pickupProducts,
                pickupAdapter,
                this@CartV2Screen::overridePickupBlocks
            )
            setProductsOfTheDay(
                products,
                response.deliveryProducts,
                deliveryAdapter,
                this@CartV2Screen::overrideDeliveryBlocks
            )
        }
    }

    /**
     * Reloads a page's recommendations only when isRecommendedChanged says the shown list no
     * longer fits the cart.
     */
    private fun refreshRecommendedIfNeeded(
        recommendedProductsAdapter: ListRecyclerViewAdapter<Item>,
        cartAdapter: ListRecyclerViewAdapter<Item>,
        cartProducts: ApiCartProducts?,
        overrideShowProductsOfTheDay: Boolean
    ) {
        if (isRecommendedChanged(recommendedProductsAdapter, cartProducts)) {
            reloadRecommendedProducts(recommendedProductsAdapter, cartAdapter, cartProducts, overrideShowProductsOfTheDay)
        }
    }

    /**
     * After loading, the page's existing recommendation block is refreshed. If there was none, a
     * block is appended only when the page has available products and products of the day are not
     * pinned, the same rule buildCartItems applies.
     */
    private fun reloadRecommendedProducts(
        recommendedProductsAdapter: ListRecyclerViewAdapter<Item>,
        cartAdapter: ListRecyclerViewAdapter<Item>,
        cartProducts: ApiCartProducts?,
        overrideShowProductsOfTheDay: Boolean
    ) {
        lifecycleScope.launch {
            val products = App.rpc.getRecommendedProducts()
            if (!isActive) return@launch
            recommendedProductsAdapter.setData(products?.toProductItems() ?: emptyList())
            if (!products.isNullOrEmpty()) {
                val noAvailable = cartProducts?.available.isNullOrEmpty()
                if (cartAdapter.notifyItemsChangedOf<RecommendedProductsBlock>() == 0 &&
                    !noAvailable && !overrideShowProductsOfTheDay
                ) {
                    cartAdapter.appendElement(RecommendedProductsBlock(recommendedProductsAdapter))
                }
            } else {
                // With no recommendations the block is mapped to null, the same way
                // setProductsOfTheDay treats an empty products-of-the-day list.
                cartAdapter.transformElementsOf<RecommendedProductsBlock> { null }
            }
        }
    }

    /**
     * Asks for confirmation with a title only. On confirm, the buttons go to Loading, the caller's
     * logging runs, and the controller removes the products; cancelling does nothing.
     */
    private fun confirmProductsRemoval(
        dialogTitleResId: Int,
        productsToRemove: List<Pair<ProductSummary, Int>>,
        onRemove: () -> Unit
    ) {
        showConfirmDialog(Text.Resource(dialogTitleResId), Text.EMPTY, {}, {
            setButtonsLoading()
            onRemove()
            productController.removeProductsFromCart(productsToRemove)
        })
    }

    /**
     * Sets both override flags to one value and puts both recommendation lists back to
     * placeholders. It is called with false on pause and with true for an empty cart.
     */
    private fun resetRecommended(fixRecommendedProducts: Boolean) {
        overridePickupBlocks = fixRecommendedProducts
        overrideDeliveryBlocks = fixRecommendedProducts
        pickupRecommendedAdapter.setData(emptyStubs)
        deliveryRecommendedAdapter.setData(emptyStubs)
    }

    /**
     * Each page remembers the RecyclerView it was last bound to, so CartPage can scroll it later.
     * The adapter is assigned only when the view shows a different one.
     */
    private fun buildCartPageAdapter(): ListRecyclerViewAdapter<CartPage> {
        return ListRecyclerViewAdapter<CartPage>(
            CommonRecyclerViewAdapter.presenterOf<CartPage, PageCartBinding>(CartPage::id) { _, _, page ->
                if (page.recyclerView != root) {
                    page.recyclerView = root
                    if (root.adapter != page.adapter) {
                        root.adapter = page.adapter
                    }
                }
            }
        )
    }

    // Unchecked ids are stored in the cart, so selecting removes ids from that set
    private fun selectAll(selectIds: Set<Long>) {
        logEvent("select all", "product_ids" to selectIds.joinToString())
        // With no cart or no context, the current unchecked set counts as empty.
        val uncheckedProductIds = getCartResponse()?.cartContext?.uncheckedProductIds ?: emptySet()
        updateProductSelection(selectIds, true)
        updateProductSelectionState(uncheckedProductIds - selectIds)
    }

    private fun productDetailsTargetOf(productId: Long): TargetScreen.ProductDetails {
        return TargetScreen.ProductDetails(ScreenGroup.Cart, productId)
    }

    /**
     * Moves the single observer to the chosen mode's LiveData. Observing with this screen as owner
     * delivers the latest state at once, so switching tabs redraws the bar without a new post.
     */
    private fun setCartMode(mode: CartMode) {
        when (mode) {
            CartMode.Pickup -> {
                deliveryButtonState.removeObserver(buttonStateObserver)
                pickupButtonState.observe(this, buttonStateObserver)
            }
            CartMode.Delivery -> {
                pickupButtonState.removeObserver(buttonStateObserver)
                deliveryButtonState.observe(this, buttonStateObserver)
            }
        }
        cartMode = mode
    }

    /**
     * True only when the cart has available products and the list either is empty or holds product
     * items for which containsAvailableProduct gives false. Placeholder stubs are not
     * ProductItems, so a stub-only list yields an empty id set.
     */
    private fun isRecommendedChanged(
        recommendedProductsAdapter: ListRecyclerViewAdapter<Item>,
        cartProducts: ApiCartProducts?
    ): Boolean {
        if (cartProducts != null && cartProducts.available.isNotEmpty()) {
            val items = recommendedProductsAdapter.data
            if (items.isEmpty()) {
                return true
            }
            val shownIds = items
                .filterIsInstance<ProductItem>()
                .mapTo(HashSet()) { it.product.productId }
            return !cartProducts.containsAvailableProduct(shownIds)
        }
        return false
    }

    /**
     * Puts the products-of-the-day block on one page. An empty or null result removes it.
     * Otherwise existing blocks are copied without a separator or refreshed, and a new block is
     * appended only when neither step matched anything and the page has no available products or
     * is pinned.
     */
    private fun setProductsOfTheDay(
        productsOfTheDay: List<ApiProductSummary>?,
        cartProducts: ApiCartProducts?,
        cartAdapter: ListRecyclerViewAdapter<Item>,
        overrideShowProductsOfTheDay: KMutableProperty0<Boolean>
    ) {
        if (productsOfTheDay.isNullOrEmpty()) {
            cartAdapter.transformElementsOf<ProductsOfTheDayBlock> { null }
            return
        }
        val noAvailable = cartProducts?.available.isNullOrEmpty()
        // Short-circuit order: refreshing is tried only when the copy matched nothing, and
        // appending only when both matched nothing.
        if (cartAdapter.transformElementsOf<ProductsOfTheDayBlock> { it.copy(withSeparator = false) } <= 0 &&
            cartAdapter.notifyItemsChangedOf<ProductsOfTheDayBlock>() <= 0 &&
            (noAvailable || overrideShowProductsOfTheDay.get())
        ) {
            cartAdapter.appendElement(ProductsOfTheDayBlock(false))
        }
    }

    /**
     * The empty cart view replaces the content and the toolbar.
     */
    private fun ScreenCartV2Binding.showEmptyState() {
        emptyCart.isVisible = true
        cartContent.isVisible = false
        toolbar.isVisible = false
    }

    // Unchecked ids are stored in the cart, so deselecting adds ids to that set
    private fun deselectAll(unselectIds: Set<Long>) {
        // Example: unchecked {5} and deselecting {2,3} give {2,3,5}.
        logEvent("deselect all", "product_ids" to unselectIds.joinToString())
        val uncheckedProductIds = getCartResponse()?.cartContext?.uncheckedProductIds ?: emptySet()
        updateProductSelection(unselectIds, false)
        updateProductSelectionState(uncheckedProductIds + unselectIds)
    }

    /**
     * Shows the filled cart: the title counts products, a page is added for each mode that has
     * data (pickup first), the tab bar appears only with two pages, and the mode falls back to the
     * other page when its own data is missing.
     */
    private fun ScreenCartV2Binding.showFilledState(state: CartState.Filled) {
        emptyCart.isVisible = false
        cartContent.isVisible = true
        toolbar.isVisible = true

        val count = state.count
        title.setTextFromProvider {
            // The count is the cart's in-cart amount, used both for the plural form and as the
            // value shown.
            resources.getQuantityString(R.plurals.cart_products_count, count, count)
        }

        val pages = ArrayList<CartPage>()
        if (state.pickupData != null) {
            pages.add(pickupPage)
            pickupAdapter.setData(state.pickupData)
        }
        if (state.deliveryData != null) {
            pages.add(deliveryPage)
            deliveryAdapter.setData(state.deliveryData)
        }

        cartTabBarBlock.isVisible = pages.size > 1
        pagesAdapter.setData(pages)

        var mode = cartMode
        // Example: the delivery tab was open but the new cart has no delivery data, so the screen
        // switches to pickup. With both lists missing the mode still flips, but no page is
        // selected.
        if (mode == CartMode.Delivery && state.deliveryData == null) {
            mode = CartMode.Pickup
        } else if (mode == CartMode.Pickup && state.pickupData == null) {
            mode = CartMode.Delivery
        }
        setCartMode(mode)

        if (pages.isNotEmpty()) {
            val index = pages.indexOfFirst { it.mode == mode }
            // If the mode has no page, the first page is shown.
            cartPager.currentItem = if (index != -1) index else 0
        }
    }

    override fun onOverlayShown() {
        updateProceedButtonVisibility()
    }

    override fun onOverlayHidden() {
        updateProceedButtonVisibility()
    }

    /**
     * Only the pending share link moves over from the old screen; other state is handled by the
     * base class.
     */
    override fun updateFrom(other: AppScreen<*>) {
        super.updateFrom(other)
        val screen = other as? CartV2Screen
        if (screen != null) {
            shareCartUrl = screen.shareCartUrl
        }
    }

    override fun setupBinding(binding: ScreenCartV2Binding, inflater: LayoutInflater) = with(binding) {
        // The menu offers clearing, after a confirmation, and sharing. Both run in the activity's
        // lifecycle scope, so the request is not tied to this screen's scope.
        detailsButton.setOnClickListener {
            logEvent("details tap")
            showPopupMenu(
                MenuItem(R.drawable.ic_cart_clear, getString(R.string.cart_menu_clear), onClick = {
                    val productIds = getCartResponse()?.cartProductIds?.joinToString()
                    logEvent("clear", "product_ids" to productIds)
                    showConfirmDialog(Text.EMPTY, Text.Resource(R.string.cart_clear_confirmation), {}, {
                        logEvent("clear")
                        setButtonsLoading()
                        (activity as MainUI?)?.let { ui ->
                            ui.lifecycleScope.launch { App.rpc.clearCart()?.let { ui.onCartUpdated(it, CartAction.Removed) } }
                        }
                    })
                }),
                MenuItem(R.drawable.ic_cart_share, getString(R.string.cart_menu_share), onClick = {
                    val productIds = getCartResponse()?.cartProductIds?.joinToString()
                    logEvent("share", "product_ids" to productIds)
                    (activity as MainUI?)?.lifecycleScope?.launch {
                        shareCart()
                    }
                })
            )
        }

        // Swiping is off, so pages change only through the tabs, and each change goes through
        // onPageSelected, which updates the mode.
        cartPager.isUserInputEnabled = false
        cartPager.adapter = pagesAdapter
        cartPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val page = pagesAdapter.getOrNull(position)
                if (page != null) {
                    setCartMode(page.mode)
                    logEvent("switch order method", "selected_tab" to page.mode.name.lowercase())
                }
            }
        })

        // Tab titles and tags come from each page's mode, so with one page the single tab is that
        // mode.
        TabLayoutMediator(cartTabs, cartPager) { tab, position ->
            val mode = pagesAdapter.get(position).mode
            tab.setText(mode.titleResId)
            tab.tag = mode
        }.attach()

        // A standalone products-of-the-day block in the layout also shows the shared adapter, with
        // the same 12 dp spacing.
        val productsList = productsOfTheDayBlock.productsList
        productsList.adapter = productsOfTheDayAdapter
        productsList.addSpaceDivider(12.dp, RecyclerView.HORIZONTAL)

        // Each new state first refreshes the three carousel adapters, then shows the empty or
        // filled view, then updates the proceed bar visibility, which depends on cartNotEmpty.
        cartState.observe(this@CartV2Screen) { state ->
            productsOfTheDayAdapter.refreshAll()
            pickupRecommendedAdapter.refreshAll()
            deliveryRecommendedAdapter.refreshAll()
            when (state) {
                is CartState.Empty -> showEmptyState()
                is CartState.Filled -> showFilledState(state)
            }
            updateProceedButtonVisibility()
        }

        productsOfTheDayAdapter.addDataChangeTracker(SimpleDataChangeTracker {
            // The standalone block hides whenever the shared adapter has no items.
            productsOfTheDayBlock.root.isVisible = !productsOfTheDayAdapter.isEmpty()
        })

        emptyCartContent.actionText.setOnClickListener {
            logEvent("go to search")
            navigateTo(TargetScreen.search(), null)
        }

        ExternalImage.EmptyCart.loadInto(emptyCartContent.emptyCartImage)
    }

    /**
     * Builds a popup anchored to the details button. Each item runs its onClick, and returning
     * true marks the click as handled.
     */
    private fun showPopupMenu(vararg items: MenuItem) {
        val popup = PopupMenu(requireContext(), binding.detailsButton)
        items.forEach { item ->
            popup.menu.add(item.mainText).setIcon(item.iconResId).setOnMenuItemClickListener {
                item.onClick()
                true
            }
        }
        popup.show()
    }

    /**
     * Returns the screen itself so the setter can be chained.
     */
    fun setShareCartUrl(shareCartUrl: String?): CartV2Screen {
        this.shareCartUrl = shareCartUrl
        return this
    }

    /**
     * Main update path. It updates the cart badge, then, only while the view exists and the
     * fragment is added, rebuilds both pages and posts the cart state and both button states. An
     * empty or missing cart posts the empty state instead.
     */
    override fun onCartDataChanged(action: CartAction) {
        val response = App.localData.userCart
        (activity as MainUI?)?.updateCartBadge()
        if (view != null && isAdded) {
            if (action == CartAction.Viewed) {
                // Only a Viewed action, as sent from onResume, logs the cart-screen-opened event.
                App.event.logCartScreenOpened(response)
            }

            val isEmpty = response.isCartEmpty
            cartNotEmpty = !isEmpty
            if (response == null || response.isCartEmpty) {
                // An empty cart pins products of the day on both pages and resets the
                // recommendations to placeholders, so they reload once products return.
                resetRecommended(true)
                cartState.postValue(CartState.Empty)
                return
            }

            binding.toolbar.isVisible = !isEmpty
            binding.emptyCart.isVisible = isEmpty

            val mode = response.contextMode
            val oldMode = contextMode
            contextMode = mode
            if (oldMode != mode) {
                // Products of the day depend on the context mode, so they are loaded again only
                // when the mode changes; onResume loads them again as well.
                reloadProductsOfTheDay()
            }

            if (response.pickupProducts?.available.isNullOrEmpty()) {
                // A page with nothing available goes back to placeholders, which also makes
                // isRecommendedChanged reload once products become available.
                pickupRecommendedAdapter.setData(emptyStubs)
            }
            if (response.deliveryProducts?.available.isNullOrEmpty()) {
                deliveryRecommendedAdapter.setData(emptyStubs)
            }

            refreshRecommendedIfNeeded(pickupRecommendedAdapter, pickupAdapter, response.pickupProducts, overridePickupBlocks)
            refreshRecommendedIfNeeded(deliveryRecommendedAdapter, deliveryAdapter, response.deliveryProducts, overrideDeliveryBlocks)

            val uncheckedProductIds = response.cartContext?.uncheckedProductIds ?: emptySet()

            // No pickup page when there is no pickup list and nothing unavailable; an unavailable
            // page when only the pickup list is missing; otherwise the normal pickup page.
            val pickupData = if (response.pickupProducts == null && response.disabledProducts.isEmpty()) {
                null
            } else if (response.pickupProducts == null) {
                buildUnavailableItems(response, RemoveSetType.NoPickup, overridePickupBlocks)
            } else {
                buildPickupItems(response)
            }

            // A delivery page needs delivery to be available app-wide, a context mode that allows
            // delivery, and a delivery list or unavailable products.
            val deliveryData = if (App.localData.isDeliveryAvailable && !mode.isNoDelivery &&
                (response.deliveryProducts != null || response.disabledProducts.isNotEmpty())
            ) {
                if (response.deliveryProducts == null) {
                    buildUnavailableItems(response, RemoveSetType.NoDelivery, overrideDeliveryBlocks)
                } else {
                    buildDeliveryItems(response)
                }
            } else {
                null
            }

            // The cart state and both button states are posted one after another, so the observers
            // receive them on the main thread after this method returns.
            cartState.postValue(CartState.Filled(response.inCartAmount, pickupData, deliveryData))
            pickupButtonState.postValue(
                buttonStateOf(CartMode.Pickup, uncheckedProductIds, response.pickupProducts, response.pharmacyCountPickUp)
            )
            deliveryButtonState.postValue(
                buttonStateOf(CartMode.Delivery, uncheckedProductIds, response.deliveryProducts, response.pharmacyCountDelivery)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen unpins products of the day and resets the recommendations, so the
        // next resume loads them again.
        resetRecommended(false)
    }

    /**
     * With source set, no parameters are returned. For an empty cart the result is {empty:
     * "true"}; otherwise the empty key holds a map under "false" with the summed count, for
     * example 3 for entries with counts 1 and 2, delivery availability and whether unavailable
     * products exist.
     */
    override fun getScreenParams(source: Boolean): Map<String, Any> {
        if (source) {
            return emptyMap()
        }
        val response = getCartResponse()
        if (response == null || response.isCartEmpty) {
            return mapOf("empty" to "true")
        }
        val count = response.cart.sumOf { it.count }
        return mapOf(
            "empty" to mapOf(
                "false" to mapOf(
                    "count" to count,
                    "delivery_available" to response.isDeliveryAvailable,
                    "has unavailable products" to response.disabledProducts.isNotEmpty()
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        val url = shareCartUrl
        // The link is cleared before the request starts, so it is used only once. Confirmation is
        // asked only when the cart already has products.
        if (url != null && !url.isBlank()) {
            shareCartUrl = null
            if (App.localData.hasCartProducts) {
                showConfirmDialog(Text.EMPTY, Text.Resource(R.string.cart_fill_confirmation), {}, { doFillCart(url) })
            } else {
                doFillCart(url)
            }
        }
        // Both kinds of carousel data are refreshed on each resume before the cart is rendered
        // through onCartDataChanged.
        reloadProductsOfTheDay()
        val response = getCartResponse()
        refreshRecommendedIfNeeded(pickupRecommendedAdapter, pickupAdapter, response?.pickupProducts, overridePickupBlocks)
        refreshRecommendedIfNeeded(deliveryRecommendedAdapter, deliveryAdapter, response?.deliveryProducts, overrideDeliveryBlocks)
        onCartDataChanged(CartAction.Viewed)
    }

    /**
     * Single selection sends the server update but does not update the check marks locally, unlike
     * selectAll.
     */
    fun selectProduct(selectId: Long) {
        logEvent("select product", "product_id" to selectId)
        val uncheckedProductIds = getCartResponse()?.cartContext?.uncheckedProductIds ?: emptySet()
        updateProductSelectionState(uncheckedProductIds - selectId)
    }

    /**
     * Each button state becomes Loading with its current amount. A LiveData that never had a value
     * gets null posted again.
     */
    fun setButtonsLoading() {
        deliveryButtonState.postValue(deliveryButtonState.value?.toLoading())
        pickupButtonState.postValue(pickupButtonState.value?.toLoading())
    }

    /**
     * Example: unchecked {5} with id 7 deselected sends {5,7}.
     */
    fun deselectProduct(unselectId: Long) {
        logEvent("deselect product", "product_id" to unselectId)
        val uncheckedProductIds = getCartResponse()?.cartContext?.uncheckedProductIds ?: emptySet()
        updateProductSelectionState(uncheckedProductIds + unselectId)
    }

    companion object {
        /**
         * Five placeholder items with ids 1 to 5, shared by all three carousels.
         */
        private val emptyStubs = (1..5).map { StubProductItem(it.toLong()) }
    }

    /**
     * State of the proceed bar for one mode. toLoading keeps the mode and the selected amount, so
     * the bar keeps its colours and count while a request runs.
     */
    interface ButtonState {
        fun toLoading(): ButtonState

        val mode: CartMode

        data class Active(
            override val mode: CartMode,
            val selectedProducts: List<ApiCartProduct>,
            val availableIds: Set<Long>,
            val priceMin: Float,
            val priceMax: Float
        ) : ButtonState {
            /**
             * Compares sizes only. For example, 3 of 3 available selected gives true; selected
             * products are filtered from the available ones, so the count cannot exceed the total.
             */
            val allSelected = selectedProducts.size == availableIds.size
            /**
             * Sum of the counts of the selected entries, shown on the bar.
             */
            val selectedAmount = selectedProducts.sumOf { it.count }

            override fun toLoading(): Loading {
                return Loading(mode, selectedAmount)
            }
        }

        data class Empty(
            override val mode: CartMode,
            val availableIds: Set<Long>
        ) : ButtonState {
            /**
             * Nothing is selected, so Loading starts with zero, and the amount text shows nothing.
             */
            override fun toLoading(): Loading {
                return Loading(mode, 0)
            }
        }

        data class Loading(
            override val mode: CartMode,
            val selectedAmount: Int
        ) : ButtonState {
            /**
             * Already loading, so the same instance is returned.
             */
            override fun toLoading(): Loading {
                return this
            }
        }

        /**
         * Products are selected but pharmacy counts or prices are zero. Pickup can still proceed;
         * delivery cannot.
         */
        data class PartiallyActive(
            override val mode: CartMode,
            val selectedProducts: List<ApiCartProduct>,
            val availableIds: Set<Long>
        ) : ButtonState {
            val allSelected = selectedProducts.size == availableIds.size
            val selectedAmount = selectedProducts.sumOf { it.count }

            override fun toLoading(): Loading {
                return Loading(mode, selectedAmount)
            }
        }

        data class Unavailable(
            override val mode: CartMode
        ) : ButtonState {
            /**
             * Unavailable has no selection, so Loading gets zero.
             */
            override fun toLoading(): Loading {
                return Loading(mode, 0)
            }
        }
    }

    /**
     * Each mode's ordinal also serves as its page id, and its string is the tab title.
     */
    enum class CartMode(val titleResId: Int) {
        Pickup(R.string.cart_tab_pickup),
        Delivery(R.string.cart_tab_delivery)
    }

    /**
     * One page of the pager: its mode, its item adapter and the RecyclerView it was last bound to.
     * It stays null until the pager binds it, and until then scrolling does nothing.
     */
    private class CartPage(
        val mode: CartMode,
        val adapter: CommonRecyclerViewAdapter<Item>
    ) {
        var recyclerView: RecyclerView? = null

        val id: Long = mode.ordinal.toLong()

        /**
         * Asks the adapter to scroll to the products-of-the-day block on its next change, since
         * the block may not be in the list yet.
         */
        fun ensureProductsOfTheDayBlockVisible() {
            val recyclerView = recyclerView
            if (recyclerView != null) {
                adapter.scrollToItemOnChange(recyclerView) { it is ProductsOfTheDayBlock }
            }
        }

        /**
         * Same as above, but for the recommendation block.
         */
        fun ensureRecommendBlockVisible() {
            val recyclerView = recyclerView
            if (recyclerView != null) {
                adapter.scrollToItemOnChange(recyclerView) { it is RecommendedProductsBlock }
            }
        }
    }

    /**
     * Rendered state of the whole screen. A null page list in Filled means that page is not shown.
     */
    sealed interface CartState {
        data object Empty : CartState

        data class Filled(
            val count: Int,
            val pickupData: List<Item>?,
            val deliveryData: List<Item>?
        ) : CartState
    }

    class InfoBlock(
        val id: Long,
        val title: CharSequence,
        val type: NotificationType
    ) : Item

    /**
     * A data class, so setProductsOfTheDay can copy it with a new separator flag.
     */
    data class ProductsOfTheDayBlock(
        val withSeparator: Boolean
    ) : Item

    /**
     * Holds the adapter for its carousel, so the presenter shows the page's own recommendations.
     */
    class RecommendedProductsBlock(
        val recommendedProductsAdapter: ListRecyclerViewAdapter<Item>
    ) : Item

    /**
     * Header above a group of disabled products. first controls its margin and background, and
     * productsToRemove is the group its remove action deletes.
     */
    class RemoveDisabledBlock(
        val type: RemoveSetType,
        val first: Boolean,
        val productsToRemove: List<ApiCartDisabledProduct>
    ) : Item

    /**
     * Kind of disabled group, with its list title and removal dialog title. For available products
     * it also gives the price shown and whether that price is shown as a range.
     */
    enum class RemoveSetType(
        val listTitleResId: Int,
        val dialogTitleResId: Int
    ) {
        NoPickup(R.string.cart_no_pickup_title, R.string.cart_remove_no_pickup) {
            override fun hasPriceRange(product: ProductSummary): Boolean {
                // Pickup shows a range only when the minimum and maximum prices differ; for
                // example, 100 and 120 show a range and 100 and 100 do not.
                return product.minPrice != product.maxPrice
            }

            override fun priceOf(product: ProductSummary): Float {
                return product.minPrice
            }
        },
        NoDelivery(R.string.cart_no_delivery_title, R.string.cart_remove_no_delivery) {
            // Delivery always reports a range and shows the minimum delivery price.
            override fun hasPriceRange(product: ProductSummary): Boolean {
                return true
            }

            override fun priceOf(product: ProductSummary): Float {
                return product.minPriceDelivery
            }
        },
        NotAvailable(R.string.cart_not_available_title, R.string.cart_remove_not_available) {
            override fun hasPriceRange(product: ProductSummary): Boolean {
                return true
            }

            // Used only for the cart-wide unavailable group; its price is always 0.
            override fun priceOf(product: ProductSummary): Float {
                return 0f
            }
        };

        abstract fun hasPriceRange(product: ProductSummary): Boolean

        abstract fun priceOf(product: ProductSummary): Float
    }
}
