/*
 * A map view model for choosing a store for one product. Launch arguments pick the map filter and
 * cart context, and the product, preloaded or fetched by id, becomes the only item of the map
 * cart. Every count change goes through applyCount. It clamps the count, writes the cart, shows
 * limit warnings and posts a MapCartItemState that drives the plus and minus icons. Pharmacies are
 * then reloaded at once or 200 ms later. postMapAction runs map actions only after
 * prepareCartProduct has filled the cart. cartItemCount takes the stored count on each cluster
 * load and is compared back in useDefaultFilters.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.pharmacies.MapCart

class MapStorePickingViewModel(bundle: Bundle, stateHandle: SavedStateHandle) :
    MapViewModel(true, bundle, stateHandle) {

    companion object {
        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            // A missing default-args bundle becomes an empty Bundle, so every argument delegate
            // reads from a non-null source.
            initializer { MapStorePickingViewModel(this[DEFAULT_ARGS_KEY] ?: Bundle(), createSavedStateHandle()) }
        }
    }

    /**
     * Null leaves the inherited filter and context untouched in init.
     */
    private val initState: TargetScreen.MapStorePicking.MapInitMode? by ArgumentDelegate(args, MapInitModeAdapter(), 1)

    private val productId: Long by ArgumentDelegate(args, 5)
    private val amount: Int by ArgumentDelegate(args, 3)

    val preloadedProduct: ProductInfo? by ArgumentDelegate(args, LocalItemStore(), 1)

    /**
     * Changed only by onClustersLoaded. It is read by useDefaultFilters and by changeCount's
     * reload choice, possibly from another thread, hence volatile.
     */
    @Volatile
    private var cartItemCount = 0
    /**
     * Set when a limit warning is shown, so the next call that stays within limits shows the
     * restored text once and clears it.
     */
    private var limitWarned = false

    val events = MutableState<MapCartItemState>()

    private val mapActionScope by lazy { coroutineScope }

    /**
     * Every reload uses the same "ReloadPharmacies" key, whether forced or delayed.
     */
    private val pharmacyReloader by lazy { KeyedJobRunner(viewModelScope) }

    init {
        val mapInitState = initState
        if (mapInitState != null) {
            when {
                mapInitState is TargetScreen.MapStorePicking.MapInitMode.WithFavoriteFilter -> {
                    filter = ApiMapFilters(favoritesOnly = true)
                }

                mapInitState is TargetScreen.MapStorePicking.MapInitMode.WithoutContext -> {
                    val data = App.data.cartContext
                    _overriddenContext = data.regionContext
                }

                // A search context is narrowed back to its base context. Any other context is used
                // as is.
                mapInitState is TargetScreen.MapStorePicking.MapInitMode.NarrowContext -> {
                    val data = App.data.cartContext
                    _overriddenContext = if (data is CartContextState.SearchContext) {
                        data.baseContext
                    } else {
                        data
                    }
                }

                // The partner filter is paired with the region context, so partner stores are
                // shown without the current cart's context.
                mapInitState is TargetScreen.MapStorePicking.MapInitMode.PartnerFilter -> {
                    filter = ApiMapFilters(partnerId = mapInitState.partnerId)
                    _overriddenContext = App.data.cartContext.regionContext
                }
            }
        }

        val product = preloadedProduct
        // Putting the preloaded product into the cart here lets prepareCartProduct return true
        // without a request.
        if (product != null) {
            cartCache.setSingleProduct(product, amount)
        }
    }

    /**
     * Puts the product from the arguments into the map cart if the cart is still empty.
     */
    suspend fun prepareCartProduct(): Boolean? {
        // A non-empty cart, for example one filled from a preloaded product, counts as ready.
        if (cartCache.requestItems.isNotEmpty()) return true
        // A failed lookup returns null, which postMapAction turns into the default error message.
        val product: ApiProduct = App.rpc.getProductById(productId) ?: return null
        // False here means the product's stock is zero.
        return applyCount(product.toProductInfo(), amount)
    }

    override fun useDefaultFilters(): Boolean {
        // Example: stored 3 and local 5 commits 5 and returns true. Equal counts return false with
        // no reload. An empty cart returns true, but commitCount does nothing.
        val localCount = cartItemCount
        val stored = cartCache.requestItems.firstOrNull()?.count
        return if (stored != null && localCount == stored) {
            false
        } else {
            commitCount(localCount)
            true
        }
    }

    override fun onClustersLoaded() {
        // An empty cart leaves the previous cartItemCount in place.
        cartCache.requestItems.firstOrNull()?.count?.let { stored ->
            cartItemCount = stored
        }
    }

    override fun onCartItemReplaced(event: UpdateCartItemEvent) {
        super.onCartItemReplaced(event)
        val item = event.replacement
        // Re-posts the item state so the icons match the replacement's count.
        updateCartItem(item.product, item.count)
    }

    /** The plus icon (lit while the count may go up); the launch mode is not read here. */
    fun onBadgeClick(mode: TargetScreen.MapStorePicking.MapInitMode?) = changeCount(1)

    /** The minus icon (lit while the count is above one). */
    fun onTopIconClick(mode: TargetScreen.MapStorePicking.MapInitMode?) = changeCount(-1)

    fun changeCount(change: Int) {
        val cart: MapCart = cartCache.baseCart
        val item = cart.requestItems.firstOrNull() ?: return
        val product = cart.products[item.productId] ?: return

        val newCount: Int = item.count + change
        // Going over the cap is rejected outright, but going below one is not. At count 1, minus
        // gives 0, which applyCount clamps back to 1, followed by a forced reload.
        if (newCount > App.data.maxProductQuantityInCart) {
            commands.showMessage(R.string.cart_add_failed)
            return
        }

        val isValid: Boolean = applyCount(product, newCount)
        if (!isValid) return

        when {
            // Reloads at once when the count is at most one, or when its distance from
            // cartItemCount is a multiple of ten. Example: with cartItemCount 3, a new count of 13
            // reloads at once, while 5 takes the delayed branch.
            newCount <= 1 || (abs(newCount - cartItemCount) % 10) == 0 -> {
                pharmacyReloader.launchForce("ReloadPharmacies")
                reloadVisibleRegion()
            }

            else -> {
                pharmacyReloader.launchDelayed("ReloadPharmacies", 200L) {
                    reloadVisibleRegion()
                }
            }
        }
    }

    override fun postMapAction(action: suspend () -> Unit) {
        // The launch uses the lazily taken coroutineScope, so the caller returns before the
        // product check ends.
        mapActionScope.launch {
            // The product is put into the map cart first: no product shows an error, a product out
            // of stock ends here.
            when (prepareCartProduct()) {
                null -> commands.showMessage(R.string.error_default)
                false -> Unit
                true -> action()
            }
        }
    }

    private fun applyCount(
        product: ProductInfo, newCount: Int
    ): Boolean {
        val maxInCart = App.data.maxProductQuantityInCart
        // Example: with a maximum of 10, a request for 15 stores 10 and a request for 0 stores 1.
        val validCount = max(1, min(newCount, maxInCart))
        cartCache.setSingleProduct(product, validCount)
        val stock = product.quantity
        when {
            // Zero stock still writes the clamped count to the cart. It then posts the no-offers
            // state instead of an item state and returns false.
            stock == 0 -> {
                val text = Text.fromResource(R.string.map_nothing_in_region, session().regionTitle())
                buttonsFlow.post(NoOffersState(text))
                return false
            }

            // The warning is tested against the requested count, not the clamped one. With a
            // maximum of 10, stock 20 and a request of 15, it warns and stores 10.
            maxInCart < newCount || stock < newCount -> {
                limitWarned = true
                val text = App.data.cartContext.buildText(LimitExceededText)
                commands.showText(text)
            }

            limitWarned -> {
                limitWarned = false
                val text = App.data.cartContext.buildText(LimitRestoredText)
                commands.showText(text)
            }
        }
        updateCartItem(product, validCount)
        return true
    }

    fun updateCartItem(
        product: ProductInfo, count: Int
    ) {
        val maxInCart = App.data.maxProductQuantityInCart
        // The plus icon is lit while count is below the cart maximum, and the minus icon while
        // count is above one.
        this.events.post(
            MapCartItemState(
                product,
                count,
                (count < maxInCart),
                (count > 1)
            )
        )
    }

    /**
     * Sets an absolute count with no upper check of its own, since applyCount clamps it, and
     * always reloads at once.
     */
    fun commitCount(
        newCount: Int
    ) {
        val cart: MapCart = cartCache.baseCart
        val item = cart.requestItems.firstOrNull() ?: return
        val product = cart.products[item.productId] ?: return

        val isValid: Boolean = applyCount(product, newCount)
        if (!isValid) return

        pharmacyReloader.launchForce("ReloadPharmacies")
        reloadVisibleRegion()
    }

}
