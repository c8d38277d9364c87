/*
 * Connects product cells in a list to the cart. It builds the list adapter's presenters and turns
 * a product's cart amount and price data into a ProductCartButtonState. That state is then drawn
 * onto one of two sets of button views. Adding and removing go through App.rpc inside coroutines
 * on the activity or screen lifecycle scope. After each call the code checks isActive, sends
 * analytics, hands the new cart to MainUI and calls updateCartData so the owner can rebind. The
 * cart, its context and the settings are read from App.localData when needed, not kept here.
 * Subclasses supply buildPresenter and may override the tap, price and add hooks.
 */
package ru.talvira.app.screens.product

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.min
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.ProductPrice
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.ContextMode
import ru.talvira.app.api.contextMode
import ru.talvira.app.api.isDeliveryOnlyProduct
import ru.talvira.app.api.productAmount
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.databinding.ItemCommonProductBinding
import ru.talvira.app.databinding.ItemLoaderBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.product_list.ProductCartButtonState
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.hideKeyboardFromView
import ru.talvira.app.utils.isFavorite
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.image.ImageHelper

abstract class AProductController<I : Item, S : AppScreen<*>>(
    protected val screen: S,
    protected val updateCartData: (CartAction) -> Unit,
    private val productDetailScreenBuilder: (Long) -> TargetScreen,
    private val beforeProductClick: (ProductSummary) -> Unit,
    protected val onProductAdded: (ProductSummary, Int) -> Unit = { _, _ -> }
) {
    // Every list shares this one loader object, so adding it to the items always shows the same
    // loader row.
    val loaderItem: Item = LoaderItem

    // Both properties are getters, so each access reads App again. The cart can therefore change
    // between two reads in the same method.
    protected val imageHelper: ImageHelper get() = App.imageHelper
    protected val cartResponse: ApiUserCartResponse? get() = App.localData.userCart

    // Subclasses return the presenter for product rows. eventParams is evaluated when an event is
    // logged, so the extra analytics pairs can reflect state at that moment.
    abstract fun buildPresenter(eventParams: () -> Array<Pair<String, Any>> = { emptyArray() }): CommonRecyclerViewAdapter.IPresenter<*>

    // The loader row has a fixed id of 1 and binds nothing, so it needs no data from the item.
    fun buildLoaderPresenter(): CommonRecyclerViewAdapter.IPresenter<*> =
        CommonRecyclerViewAdapter.presenterOf<LoaderItem, ItemLoaderBinding>({ 1L }) { _, _, _ -> }

    // Presenters are passed in a fixed order: the product presenter first, then the loader
    // presenter, then any extra presenters from the caller.
    fun buildProductListAdapter(vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>, eventParams: () -> Array<Pair<String, Any>> = { emptyArray() }): ListRecyclerViewAdapter<Item> =
        ListRecyclerViewAdapter(
            buildPresenter(eventParams),
            buildLoaderPresenter(),
            *presenters
        )

    // Default tap action: it builds the detail screen from the product id and navigates there.
    // Subclasses may override it to go elsewhere.
    protected open fun onProductTap(product: ProductSummary) {
        screen.navigateTo(productDetailScreenBuilder(product.productId), null)
    }

    // The parameter order here differs from the constructor's order for disabledInCartButton and
    // disabledInCartBlock. Arguments are therefore passed by position in the constructor's own
    // order, so reordering either list needs care.
    fun controlsOf(
        buttonsBlock: View, toCartButton: View, toCartPriceText: TextView,
        inCartControlsBlock: View, addButton: View, actualInCartText: TextView,
        disabledToCartButton: TextView, disabledInCartButton: View, disabledInCartBlock: View,
        disabledInCartButtonText: TextView,
        logActionParams: () -> Array<Pair<String, Any>> = { emptyArray() }
    ): CartControls =
        ProductCartControlController(
            buttonsBlock,
            toCartButton,
            toCartPriceText,
            inCartControlsBlock,
            addButton,
            actualInCartText,
            disabledToCartButton,
            disabledInCartBlock,
            disabledInCartButton,
            disabledInCartButtonText,
            logActionParams
        )

    // The cart is enabled unless the stored app settings are read-only. This is an open hook that
    // subclasses can override.
    protected open fun isCartEnabled(): Boolean = !App.localData.appSettings.readOnly

    // Maps the common product cell binding onto the editable-count controller.
    // binding.disabledProductCount becomes the text of the disabled in-cart button.
    protected open fun createCartControlController(
        binding: ItemCommonProductBinding,
        eventParams: () -> Array<Pair<String, Any>>
    ): CartControlController =
        CartControlController(
            binding.toCartButton,
            binding.cartControlBlock,
            binding.add,
            binding.remove,
            binding.productCount,
            binding.disabledCartButton,
            binding.inCartButton,
            binding.disabledProductCount,
            eventParams
        )

    // The activated state is set from local data when bound. The click handler reads local data
    // again instead of using a captured value, so repeated taps keep toggling from the latest
    // stored state.
    protected fun ImageView.bindFavoriteButton(product: ProductSummary, adapter: CommonRecyclerViewAdapter<*>, pos: Int, eventParams: () -> Array<Pair<String, Any>>) {
        // An activated view shows the product as a favorite.
        isActivated = product.isFavorite(App.localData)
        setOnClickListener {
            if (App.localData.isLoggedIn) {
                // The new value is the inverse of the stored state at tap time. For example,
                // stored true gives favorite = false, which is logged and sent to the view model.
                val favorite = !product.isFavorite(App.localData)
                screen.logFavoriteToggle(product.productId, product.isAds, favorite, *eventParams())
                screen.mainViewModel.setFavorite(product.toProductInfo(), favorite)
                // The button shows the new favorite state at once; the stored ids follow the answer.
                isActivated = favorite
            } else
                with (screen) {
                    // The signed-out path logs a plain "add to favorites" event with the product
                    // id and the ad flag as a string.
                    logEvent(
                        "add to favorites",
                        *eventParams()
                            .plus("product_id" to product.productId)
                            .plus("media-listing-priority" to product.isAds.toString())
                    )
                    // Signed out, this opens sign-in for the product.
                    mainViewModel.addFavoriteProduct(product.productId)
                }
        }
    }

    // Open so subclasses can price products another way. The default asks cartInfo for this
    // product's price data, which feeds resolveButtonState through fill.
    open fun getProductPrice(product: ProductSummary): ProductPrice =
        App.localData.cartInfo.priceFor(product)

    // Builds the event parameters from the product, the amount and the extra pairs, then spreads
    // them into screen.logEvent.
    private fun logProductActionEvent(eventName: String, product: ProductSummary, amount: Int, vararg logEventParams: Pair<String, Any>) {
        screen.logEvent(eventName, *Event.productSummaryParams(product, amount, *logEventParams).toList().toTypedArray())
    }

    // Writes one entry per requested product plus totals for the whole cart. For example, with a
    // cart of A×2 and B×1 and products [(A,3)], A's entry has product-cart-count 2, product-count
    // 5, cart-count 3 and unique-products-in-cart 2. The top-level product-count is 3. A null cart
    // gives 0 for every cart figure.
    private fun logCartProductsEvent(eventName: String, cartResponse: ApiUserCartResponse?, products: List<Pair<ProductSummary, Int>>, vararg logEventParams: Pair<String, Any>) {
        val cartProducts = products.map { (product, amount) ->
            val cartAmount = cartResponse?.cart?.find { it.product.productId == product.productId }?.count ?: 0
            "product" to mapOf(
                "product_id" to product.productId,
                "product-cart-count" to cartAmount,
                "product-count" to amount + cartAmount,
                "cart-count" to (cartResponse?.cart?.fold(0, { acc, apiCartProduct ->
                    acc + apiCartProduct.count
                }) ?: 0),
                "unique-products-in-cart" to (cartResponse?.cart?.size ?: 0)
            )
        }
        // Caller pairs come first, so a caller pair that uses one of the keys listed after it sits
        // earlier in the argument list than the computed value.
        screen.logEvent(
            eventName,
            *logEventParams,
            "products" to cartProducts,
            "product-count" to products.sumOf { it.second },
            "cart-count" to (cartResponse?.cart?.fold(0, { acc, apiCartProduct ->
                acc + apiCartProduct.count
            }) ?: 0),
            "unique-products-in-cart" to (cartResponse?.cart?.size ?: 0)
        )
    }

    // Removes amount units on the activity scope. The isActive check stops work after the
    // lifecycle has cancelled the coroutine. Only a result of true logs the event and notifies the
    // activity, but updateCartData(action) runs whether or not the request succeeded, so the list
    // rebinds either way.
    private fun doRemoveProduct(activity: MainUI, action: CartAction, product: ProductSummary, amount: Int, logEventParams: Array<Pair<String, Any>>) {
        activity.lifecycleScope.launch {
            val rpc = App.rpc
            val cart = rpc.removeFromCart(product.productId, amount)
            if (!isActive) return@launch
            if (cart?.result == true) {
                // The logged amount is what the returned cart reports for the product after
                // removal, not the number removed.
                logProductActionEvent("remove from cart", product, cart.productAmount(product.productId), *logEventParams)
                activity.onCartUpdated(cart, action)
            }
            updateCartData(action)
        }
    }

    // Both dialog choices are logged as "delete product" with delete_choice no or yes. Only
    // confirming runs beforeRemove and the removal.
    private fun confirmRemoveProduct(activity: MainUI, product: ProductSummary, amount: Int, beforeRemove: () -> Unit, logEventParams: Array<Pair<String, Any>>) {
        screen.showConfirmDialog(
            screen.getString(R.string.confirm_remove_product),
            onCancel = {
                logProductActionEvent("delete product", product, amount, *logEventParams, "delete_choice" to "no")
            }
        ) {
            logProductActionEvent("delete product", product, amount, *logEventParams, "delete_choice" to "yes")
            beforeRemove()
            // Confirmed removals are always reported as CartAction.Removed.
            doRemoveProduct(activity, CartAction.Removed, product, amount, logEventParams)
        }
    }

    // If the removal amount equals the amount in the cart, the removal would clear the product, so
    // a confirmation is asked first. Otherwise the units are removed at once as
    // CartAction.AmountChanged. For example, in cart 3 with amount 3 shows the dialog, while
    // amount 1 removes one unit straight away. Nothing happens when the screen has no MainUI
    // activity.
    fun removeProductFromCart(inCartAmount: Int, product: ProductSummary, beforeRemove: () -> Unit = {}, logEventParams: Array<Pair<String, Any>> = emptyArray(), amount: Int = 1) {
        (screen.activity as MainUI?)?.let { activity ->
            if (inCartAmount == amount) {
                // Logged before the dialog opens, so this event is recorded even if the user then
                // cancels.
                logProductActionEvent("delete from cart", product, amount, *logEventParams)
                confirmRemoveProduct(activity, product, amount, beforeRemove, logEventParams)
            } else {
                // For a partial removal, beforeRemove runs at once, before the request is sent.
                beforeRemove()
                doRemoveProduct(activity, CartAction.AmountChanged, product, amount, logEventParams)
            }
        }
    }

    // Unlike removeProductFromCart, this always asks for confirmation, whatever the amount. It
    // logs the caller's event name first.
    fun removeWithLog(eventName: String, product: ProductSummary, amount: Int, logEventParams: Array<Pair<String, Any>>, beforeRemove: () -> Unit) {
        logProductActionEvent(eventName, product, amount, *logEventParams)
        (screen.activity as MainUI?)?.let { confirmRemoveProduct(it, product, amount, beforeRemove, logEventParams) }
    }

    // Suspends until the activity has reloaded the cart. If the screen has no MainUI activity, it
    // returns without doing anything.
    protected suspend fun refreshCart() {
        val activity = (screen.activity as MainUI?) ?: return
        activity.reloadCart()
    }

    // The order is fixed: log the tap, run the beforeProductClick callback, then run onProductTap,
    // which navigates by default.
    protected fun logProductTap(product: ProductSummary, vararg logEventParams: Pair<String, Any>) {
        screen.logEvent(
            "product tap",
            *logEventParams,
            "product_id" to product.productId,
            "media-listing-priority" to product.isAds,
            "favorite_pharmacies" to product.isInFavoritePharmacy
        )
        beforeProductClick(product)
        onProductTap(product)
    }

    // The default does not touch the cart. It shows the product-added notification. Its trailing
    // lambda logs "Cart tap" with the comma-joined product ids of the cart as read when the lambda
    // runs, then opens the cart screen.
    protected open fun addProductWithCartCheck(product: ProductSummary, vararg logEventParams: Pair<String, Any>) {
        (screen.activity as MainUI?)?.let { activity ->
            App.notificationsController.showProductAdded(product) {
                val cart = cartResponse?.cart
                screen.logEvent("Cart tap", *logEventParams, "products" to cart?.map { it.product.productId }?.joinToString())
                activity.openScreen(TargetScreen.Cart)
            }
        }
    }

    private fun tryToResetContextAndAddAgain(product: ProductSummary, inCartAmount: Int, count: Int, logEventParams: Array<Pair<String, Any>>, onAddSuccess: () -> Unit) {
        // contextMode is read from the current cart response, which may be null. Only
        // ContextMode.Region leads to the error notification.
        val isRegionMode = cartResponse.contextMode == ContextMode.Region
        if (isRegionMode) {
            screen.showErrorNotification(R.string.error_add_to_cart)
        } else {
            // The no-product-in-context sheet (TargetDialog.NoProductInContext) offers the search
            // in all pharmacies.
            screen.mainViewModel.onProductSearchRequested(product.toProductInfo(), count)
        }
    }

    // Logs the search event, then adds again with a beforeAdd that reloads the cart before the
    // request is sent.
    private fun retryInAllPharmacies(product: ProductSummary, inCartAmount: Int, count: Int, logEventParams: Array<Pair<String, Any>>, onAddSuccess: () -> Unit) {
        screen.logEvent("search in all pharmacies", "product_id" to product.productId)
        addProductToCart(inCartAmount, product, count, logEventParams, { refreshCart() }, onAddSuccess)
    }

    // Hands the current cart context, the product info and the amount to the view model's
    // extendContext.
    protected fun showAskToExtendContext(
        product: ProductSummary,
        toCartAmount: Int,
        buttonResetContextText: (Context, CartContextState) -> CharSequence,
        logActionParams: () -> Array<Pair<String, Any>>,
        onContextResetClick: (CartContextState) -> Unit
    ) {
        screen.mainViewModel.extendContext(App.localData.cartContext, product.toProductInfo(), toCartAmount)
    }

    // Passes the product, its context state and its in-cart amount to the view model's
    // askToResetContext.
    protected fun showAskToResetContext(
        product: ProductSummary,
        contextMode: CartContextState,
        inCartAmount: Int,
        logActionParams: () -> Array<Pair<String, Any>>,
        onContextResetClick: (CartContextState) -> Unit
    ) {
        screen.mainViewModel.askToResetContext(product.toProductInfo(), contextMode, inCartAmount)
    }

    // A data object, so equality and toString come from the object itself, with no fields
    // involved.
    protected data object LoaderItem : Item

    // Controller for the cell layout with an editable count and plus and minus buttons. Each
    // render shows exactly one of four views for the state and attaches that state's click
    // handlers.
    open inner class CartControlController(
        protected val toCartButton: TextView, protected val cartControlsBlock: View,
        private val addButton: View, private val removeButton: View,
        private val productCount: EditText, protected val disabledToCartButton: TextView,
        protected val disabledInCartButton: View, private val disabledInCartButtonText: TextView,
        logActionParams: () -> Array<Pair<String, Any>> = { emptyArray() }
    ): ACartControlController(logActionParams) {
        // Rebinds the count field and both buttons for the current in-cart amount. Listeners are
        // attached again on every render, so they always use this render's inCartAmount and
        // changeAmount.
        private fun bindInCartControls(inCartAmount: Int, product: ProductSummary, changeAmount: Int) =
            productCount.run {
                // The field shows the formatted in-cart amount and is made non-focusable and
                // disabled.
                setTextFromProvider { getString(R.string.product_count_format, inCartAmount) }
                isFocusable = false
                isEnabled = false

                // Applies the amount typed into the field to the cart
                val updateAction: () -> Unit = {
                    val newValue = productCount.text.toString().toIntOrNull()
                    if (newValue == null || newValue == inCartAmount || (newValue < 0)) {
                        // Invalid, negative or unchanged input puts back the current amount and
                        // sends no request.
                        productCount.setTextFromProvider { getString(R.string.product_count_format, inCartAmount) }
                    } else {
                        // The typed value is capped at product.quantity before the difference is
                        // taken. For example, in cart 3, quantity 5 and typed 8 gives min(8,5)-3 =
                        // 2, so 2 are added. Typed 1 gives -2, so 2 are removed as an amount
                        // change. Typed 0 gives -3, which equals the in-cart amount and opens the
                        // confirmation.
                        val delta = min(newValue, product.quantity) - inCartAmount
                        when {
                            delta < 0 ->
                                removeProductFromCart(inCartAmount, product, logEventParams = logActionParams(), amount = -delta)

                            delta > 0 -> addProductToCart(inCartAmount, product, delta, logActionParams(), onAddSuccess = {
                                cartControlsBlock.visibility = View.VISIBLE
                                toCartButton.visibility = View.GONE
                            })
                        }
                    }
                }
                // When focus is lost, any unsent edit is dropped and the current amount is shown
                // again.
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus)
                        productCount.setTextFromProvider { getString(R.string.product_count_format, inCartAmount) }
                }
                // Only the IME Done action applies the edit and hides the keyboard. Other actions
                // return false so the system handles them.
                setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            updateAction()
                            productCount.hideKeyboardFromView()
                            true
                        }

                        else -> false
                    }
                }

                // The removal is capped at the in-cart amount. For example, in cart 2 with
                // changeAmount 5 removes 2. That equals the in-cart amount, so the confirmation
                // dialog appears.
                removeButton.setOnClickListener {
                    removeProductFromCart(inCartAmount, product, logEventParams = logActionParams(), amount = min(inCartAmount, changeAmount))
                    screen.hideKeyboardFromFragment()
                }
                // Adds changeAmount units. On success the count controls show and the add-to-cart
                // button hides before the owner rebinds.
                addButton.setOnClickListener {
                    addProductToCart(inCartAmount, product, changeAmount, logActionParams(), onAddSuccess = {
                        cartControlsBlock.visibility = View.VISIBLE
                        toCartButton.visibility = View.GONE
                    })
                    screen.hideKeyboardFromFragment()
                }
            }

        // The four visibility assignments come before the when. Each of the seven states handled
        // in the when shows exactly one view and hides the other three: InCart shows the controls,
        // both in-cart-unavailable states show the disabled in-cart button, Available and
        // NotAvailable show the add-to-cart button, and both extend-context states show the
        // disabled add-to-cart button.
        override fun renderButton(buttonState: ProductCartButtonState, product: ProductSummary) {
            cartControlsBlock.visibility =
                if (buttonState is ProductCartButtonState.InCart) View.VISIBLE else View.GONE
            disabledInCartButton.visibility =
                if (buttonState is ProductCartButtonState.InCartNotAvailable || buttonState is ProductCartButtonState.InCartNotAvailableInContext) View.VISIBLE else View.GONE
            toCartButton.visibility =
                if (buttonState is ProductCartButtonState.Available || buttonState is ProductCartButtonState.NotAvailable) View.VISIBLE else View.GONE
            disabledToCartButton.visibility =
                if (buttonState is ProductCartButtonState.CanExtendContext || buttonState is ProductCartButtonState.CanExtendContextDeliveryOnlyProduct) View.VISIBLE else View.GONE
            when (buttonState) {
                is ProductCartButtonState.InCart ->
                    bindInCartControls(buttonState.inCartAmount, product, buttonState.adjustAmount)

                is ProductCartButtonState.NotAvailable -> {
                    // NotAvailable keeps the add-to-cart button visible, but disables it and
                    // changes its label.
                    toCartButton.isEnabled = false
                    toCartButton.isClickable = false
                    toCartButton.setText(R.string.product_not_available)
                }

                is ProductCartButtonState.Available -> {
                    // The button may have been disabled by an earlier NotAvailable render, so it
                    // is enabled again here. Setting a click listener also makes it clickable
                    // again.
                    toCartButton.isEnabled = true
                    toCartButton.setText(R.string.add_to_cart)
                    toCartButton.setOnClickListener {
                        // The add starts from an in-cart amount of 0 and asks for the state's
                        // toCartAmount.
                        addProductToCart(0, product, buttonState.toCartAmount, logActionParams(), onAddSuccess = {
                            cartControlsBlock.visibility = View.VISIBLE
                            toCartButton.visibility = View.GONE
                        })
                    }
                }

                is ProductCartButtonState.CanExtendContextDeliveryOnlyProduct ->
                    disabledToCartButton.setOnClickListener {
                        // Delivery-only products go through the context-reset flow instead of a
                        // direct add.
                        tryToResetContextAndAddAgain(product, 0, buttonState.toCartAmount, logActionParams()) {
                            cartControlsBlock.visibility = View.VISIBLE
                            toCartButton.visibility = View.GONE
                        }
                    }

                is ProductCartButtonState.InCartNotAvailable -> {
                    // The disabled in-cart button only shows a tooltip, while its text keeps the
                    // amount still in the cart.
                    disabledInCartButton.setOnClickListener { it.showTooltip(R.string.product_unavailable_hint) }
                    disabledInCartButtonText.setTextFromProvider { getString(R.string.product_count_format, buttonState.inCartAmount) }
                }

                is ProductCartButtonState.InCartNotAvailableInContext -> {
                    // Passes the state's context and amount to the reset flow. The callback
                    // reloads the cart in the activity's scope, because refreshCart is a suspend
                    // function.
                    disabledInCartButton.setOnClickListener {
                        showAskToResetContext(product, buttonState.contextMode, buttonState.inCartAmount, logActionParams) {
                            (screen.activity as MainUI?)?.lifecycleScope?.launch {
                                refreshCart()
                            }
                        }
                    }
                    disabledInCartButtonText.setTextFromProvider { getString(R.string.product_count_format, buttonState.inCartAmount) }
                }

                is ProductCartButtonState.CanExtendContext ->
                    disabledToCartButton.setOnClickListener {
                        // The label lambda chooses the city wording for a City context and the
                        // all-pharmacies wording for any other context.
                        showAskToExtendContext(
                            product,
                            buttonState.toCartAmount,
                            { context, contextMode ->
                                context.getString(
                                    if (contextMode is CartContextState.City) R.string.reset_context_to_city else R.string.reset_context_to_all
                                )
                            },
                            logActionParams
                        ) { _ ->
                            addProductToCart(0, product, buttonState.toCartAmount, logActionParams() + arrayOf("source" to "popup"), beforeAdd = {
                                refreshCart()
                            }) {
                                // These lines flip the views locally and then report Added again,
                                // after addProductToCart has already called updateCartData itself.
                                cartControlsBlock.visibility = View.VISIBLE
                                toCartButton.visibility = View.GONE
                                updateCartData(CartAction.Added)
                            }
                        }
                    }
            }
        }
    }

    // Controller for the compact layout: a price button, an in-cart counter with only an add
    // button, and disabled variants. It has no remove or typed-count path.
    protected inner class ProductCartControlController(
        private val buttonsBlock: View, private val toCartButton: View, private val toCartPriceText: TextView,
        private val inCartControlsBlock: View, private val addButton: View, private val actualInCartText: TextView,
        private val disabledToCartButton: TextView, private val disabledInCartBlock: View, private val disabledInCartButton: View,
        private val disabledInCartButtonText: TextView,
        logActionParams: () -> Array<Pair<String, Any>>
    ): ACartControlController(logActionParams) {
        /**
         * The in-cart label shows the amount with the in-cart format. Adding uses changeAmount,
         * and on success the in-cart block shows and the add-to-cart button hides.
         */
        private fun bindInCartState(inCartAmount: Int, product: ProductSummary, changeAmount: Int) {
            actualInCartText.setTextFromProvider { getString(R.string.in_cart_count_format, inCartAmount) }
            addButton.setOnClickListener {
                addProductToCart(inCartAmount, product, changeAmount, logActionParams(), onAddSuccess = {
                    inCartControlsBlock.visibility = View.VISIBLE
                    toCartButton.visibility = View.GONE
                })
                screen.hideKeyboardFromFragment()
            }
        }

        /**
         * This layout hides the whole button block for NotAvailable, unlike the other controller,
         * which shows a disabled button.
         */
        override fun renderButton(buttonState: ProductCartButtonState, product: ProductSummary) {
            buttonsBlock.visibility =
                if (buttonState !is ProductCartButtonState.NotAvailable) View.VISIBLE else View.GONE
            // For each of the six states other than NotAvailable, exactly one of the four inner
            // views is visible.
            inCartControlsBlock.visibility =
                if (buttonState is ProductCartButtonState.InCart) View.VISIBLE else View.GONE
            disabledInCartBlock.visibility =
                if (buttonState is ProductCartButtonState.InCartNotAvailable || buttonState is ProductCartButtonState.InCartNotAvailableInContext) View.VISIBLE else View.GONE
            toCartButton.visibility =
                if (buttonState is ProductCartButtonState.Available) View.VISIBLE else View.GONE
            disabledToCartButton.visibility =
                if (buttonState is ProductCartButtonState.CanExtendContext || buttonState is ProductCartButtonState.CanExtendContextDeliveryOnlyProduct) View.VISIBLE else View.GONE
            when (buttonState) {
                is ProductCartButtonState.InCart ->
                    bindInCartState(buttonState.inCartAmount, product, buttonState.adjustAmount)

                is ProductCartButtonState.NotAvailable -> Unit

                is ProductCartButtonState.Available -> {
                    // Adds toCartAmount starting from an in-cart amount of 0. On success the view
                    // switches to the in-cart block at once.
                    toCartButton.setOnClickListener {
                        addProductToCart(0, product, buttonState.toCartAmount, logActionParams(), onAddSuccess = {
                            inCartControlsBlock.visibility = View.VISIBLE
                            toCartButton.visibility = View.GONE
                        })
                    }
                    // The price text is formatted from the PriceInfo built in resolveButtonState
                    // from minPrice and maxPrice.
                    toCartPriceText.setTextFromProvider { Format.formatPrice(this, buttonState.price) }
                }

                is ProductCartButtonState.CanExtendContextDeliveryOnlyProduct ->
                    disabledToCartButton.setOnClickListener {
                        // Same delivery-only path as the other controller: no direct add, only the
                        // context-reset flow.
                        tryToResetContextAndAddAgain(product, 0, buttonState.toCartAmount, logActionParams()) {
                            inCartControlsBlock.visibility = View.VISIBLE
                            toCartButton.visibility = View.GONE
                        }
                    }

                is ProductCartButtonState.InCartNotAvailable -> {
                    // The tooltip explains unavailability, and the button text still shows the
                    // amount in the cart.
                    disabledInCartButton.setOnClickListener { it.showTooltip(R.string.product_unavailable_hint) }
                    disabledInCartButtonText.setTextFromProvider { getString(R.string.in_cart_count_format, buttonState.inCartAmount) }
                }

                is ProductCartButtonState.InCartNotAvailableInContext -> {
                    // Opens the reset flow for this product's context. The callback reloads the
                    // cart in the activity scope.
                    disabledInCartButton.setOnClickListener {
                        showAskToResetContext(product, buttonState.contextMode, buttonState.inCartAmount, logActionParams) {
                            (screen.activity as MainUI?)?.lifecycleScope?.launch {
                                refreshCart()
                            }
                        }
                    }
                    // The label uses the in-cart format, so both in-cart-unavailable states read
                    // the same as a normal in-cart row.
                    disabledInCartButtonText.setTextFromProvider { getString(R.string.in_cart_count_format, buttonState.inCartAmount) }
                }

                is ProductCartButtonState.CanExtendContext ->
                    disabledToCartButton.setOnClickListener {
                        // The label choice and the add with source popup match the other
                        // controller's handling of CanExtendContext.
                        showAskToExtendContext(
                            product,
                            buttonState.toCartAmount,
                            { context, contextMode ->
                                context.getString(
                                    if (contextMode is CartContextState.City) R.string.reset_context_to_city else R.string.reset_context_to_all
                                )
                            },
                            logActionParams
                        ) { _ ->
                            addProductToCart(0, product, buttonState.toCartAmount, logActionParams() + arrayOf("source" to "popup"), beforeAdd = {
                                refreshCart()
                            }) {
                                // These lines update the compact views locally, then report
                                // CartAction.Added to the owner.
                                inCartControlsBlock.visibility = View.VISIBLE
                                toCartButton.visibility = View.GONE
                                updateCartData(CartAction.Added)
                            }
                        }
                    }
            }
        }
    }

    // fill is the entry point for callers. It resolves a state from raw data and passes it to
    // renderButton, which can also be called directly with a ready state.
    interface CartControls {
        fun renderButton(buttonState: ProductCartButtonState, product: ProductSummary)

        /**
         * toCartAmount is the amount for a first add and changeAmount is the step for later add
         * and remove taps. Both default to 1.
         */
        fun fill(inCartAmount: Int, product: ProductSummary, renderProduct: ProductPrice, toCartAmount: Int = 1, changeAmount: Int = 1)
    }

    // Holds the shared log-parameter provider and the state resolution. Subclasses only decide how
    // each state is drawn.
    abstract inner class ACartControlController(protected val logActionParams: () -> Array<Pair<String, Any>>): CartControls {
        /**
         * An override cannot declare its own defaults, so calls through CartControls use the
         * interface's defaults of 1 and 1.
         */
        override fun fill(inCartAmount: Int, product: ProductSummary, renderProduct: ProductPrice, toCartAmount: Int, changeAmount: Int) =
            renderButton(
                buttonState = resolveButtonState(inCartAmount, product, renderProduct, toCartAmount, changeAmount),
                product = product
            )

        /**
         * The order of checks matters. An available product already in the cart is InCart before
         * anything else is tested. The zero-price check needs inCartAmount == 0, so a product
         * still in the cart never becomes NotAvailable, even with zero prices.
         */
        open fun resolveButtonState(inCartAmount: Int, product: ProductSummary, renderProduct: ProductPrice, toCartAmount: Int, changeAmount: Int): ProductCartButtonState = when {
            // For example, in cart 2 and available gives InCart(2, changeAmount).
            inCartAmount > 0 && renderProduct.isAvailable -> ProductCartButtonState.InCart(inCartAmount, changeAmount)
            else -> with(App.localData.cartInfo) {
                val contextMode = App.localData.cartContext
                val canExtendContext = contextMode.canExtendContext
                when {
                    // Both maxPrice and minPriceDelivery must be exactly 0f and the product must
                    // not be in the cart. A delivery-only price alone keeps the product out of
                    // NotAvailable.
                    renderProduct.maxPrice == 0f && renderProduct.minPriceDelivery == 0f && inCartAmount == 0 -> ProductCartButtonState.NotAvailable
                    // An available product not in the cart gets a price range built from minPrice
                    // and maxPrice.
                    renderProduct.isAvailable -> with(PriceInfo.fromBounds(renderProduct.minPrice, renderProduct.maxPrice)) {
                        ProductCartButtonState.Available(this, toCartAmount)
                    }

                    // The product is in the cart but unavailable. A Region context, or a disabled
                    // reason of "region", counts as unavailable everywhere. Any other case is
                    // treated as unavailable only in the current context, which offers the reset
                    // flow.
                    inCartAmount > 0 ->
                        when {
                            contextMode is CartContextState.Region -> ProductCartButtonState.InCartNotAvailable(inCartAmount)
                            disabledReasonFor(product.productId) == "region" -> ProductCartButtonState.InCartNotAvailable(inCartAmount)
                            else -> ProductCartButtonState.InCartNotAvailableInContext(contextMode, inCartAmount)
                        }

                    // The delivery-only state needs both canExtendContext and a delivery-only
                    // product. The final branch is reached whether or not canExtendContext is
                    // true.
                    canExtendContext && renderProduct.isDeliveryOnlyProduct -> ProductCartButtonState.CanExtendContextDeliveryOnlyProduct(toCartAmount)
                    else -> ProductCartButtonState.CanExtendContext(contextMode, toCartAmount)
                }
            }
        }
    }

    // Adds several products in one request on the activity scope. beforeAdd runs first, so a cart
    // reload can finish before the request is sent.
    fun addProductsToCart(
        products: List<Pair<ProductSummary, Int>>,
        logEventParams: Array<Pair<String, Any>> = emptyArray(),
        beforeAdd: suspend () -> Unit = {},
        onAddSuccess: () -> Unit = {},
        onAddFailed: () -> Unit = { screen.showErrorNotification(R.string.error_add_to_cart) }
    ) {
        (screen.activity as MainUI?)?.let { activity ->
            activity.lifecycleScope.launch {
                beforeAdd()
                // The request sends one item per pair in the list's order. The response's result
                // is used as the cart.
                val cart = App.rpc.addItemsToCart(products.map { (product, amount) -> ApiCartRequestItem(product.productId, amount) }.toTypedArray())?.result
                // Stops if the lifecycle cancelled the coroutine while the request was running, so
                // no callbacks or UI updates happen after that.
                if (!isActive) return@launch
                // A missing cart and a false result are both treated as a failure and go to
                // onAddFailed.
                if (cart == null || !cart.result) {
                    onAddFailed()
                    return@launch
                }
                // Each product is logged with the amount requested and reported to onProductAdded
                // with that same amount.
                products.forEach { (product, amount) ->
                    logProductActionEvent("add to cart", product, amount, *logEventParams)
                    onProductAdded(product, amount)
                }
                // The order is: the activity gets the new cart, a partial pick-up is logged if
                // needed, the owner rebinds, and onAddSuccess runs last.
                activity.onCartUpdated(cart, CartAction.Added)
                // When the cart cannot be fully picked up, "Partial cart" is logged with the
                // products from this request.
                if (!cart.hasCompletePickUp) {
                    logCartProductsEvent("Partial cart", cart, products)
                }
                updateCartData(CartAction.Added)
                onAddSuccess()
            }
        }
    }

    // inCartAmount is not sent to the server. It is only passed on to the context-reset flow if
    // the add fails.
    fun addProductToCart(
        inCartAmount: Int,
        product: ProductSummary,
        count: Int = 1,
        logEventParams: Array<Pair<String, Any>> = emptyArray(),
        beforeAdd: suspend () -> Unit = {},
        onAddSuccess: () -> Unit = {}
    ) {
        (screen.activity as MainUI?)?.let { activity ->
            activity.lifecycleScope.launch {
                // Runs before the request, for example to reload the cart when the add comes from
                // the extend-context popup.
                beforeAdd()
                // Sends only the delta count, not a new total.
                val cart = App.rpc.addToCart(product.productId, count)?.result
                // Stops after cancellation, so neither the success path nor the failure path runs.
                if (!isActive) return@launch
                if (cart?.result == true) {
                    // The event records the product's total in the returned cart, while
                    // onProductAdded receives only the count just added. For example, 2 already in
                    // the cart plus count 1 logs 3 and reports 1.
                    logProductActionEvent("add to cart", product, cart.productAmount(product.productId), *logEventParams)
                    onProductAdded(product, count)
                    // The activity is updated before the owner rebinds, and onAddSuccess runs last
                    // so its local view changes follow the rebind call.
                    activity.onCartUpdated(cart, CartAction.Added)
                    updateCartData(CartAction.Added)
                    onAddSuccess()
                } else {
                    // A failed or missing response shows no error here. The context-reset flow
                    // decides what to show: an error in region mode, otherwise an offer to retry
                    // in all pharmacies. The list is refreshed with the cart as it stays.
                    updateCartData(CartAction.None)
                    // The context-reset flow receives the original count, so any retry asks for
                    // the same number of units.
                    tryToResetContextAndAddAgain(product, inCartAmount, count, logEventParams, onAddSuccess)
                }
            }
        }
    }

    // Removes several products in one request. The coroutine runs in the screen's lifecycle scope,
    // while notifications go through the activity captured before launch.
    fun removeProductsFromCart(
        products: List<Pair<ProductSummary, Int>>,
        logEventParams: Array<Pair<String, Any>> = emptyArray(),
        onRemoveSuccess: () -> Unit = {},
        onRemoveFailed: () -> Unit = { screen.showErrorNotification(R.string.error_remove_from_cart) }
    ) {
        (screen.activity as MainUI?)?.let { activity ->
            screen.lifecycleScope.launch {
                // Each pair becomes one request item with its amount to remove.
                val cart = App.rpc.removeItemsFromCart(products.map { (product, amount) -> ApiCartRequestItem(product.productId, amount) }.toTypedArray())?.result
                // If the screen's lifecycle cancelled the request, nothing below runs.
                if (!isActive) return@launch
                when {
                    // A missing response shows a generic request-failed error and skips
                    // onRemoveFailed.
                    cart == null -> {
                        activity.showErrorNotification(R.string.error_request_failed)
                    }

                    // A response with a false result goes to onRemoveFailed, which shows the
                    // remove error by default.
                    !cart.result -> {
                        onRemoveFailed()
                    }

                    else -> {
                        // Only products still in the returned cart are kept, with their remaining
                        // counts. For example, removing 1 of A×3 keeps A with a count of 2, while
                        // a product removed completely is dropped.
                        val actualProducts =
                            products.mapNotNull { (product, _) ->
                                cart.cart.find { it.product.productId == product.productId }
                            }
                        // The event logs each remaining product with its count left in the cart,
                        // not the amount removed.
                        actualProducts.forEach {
                            logProductActionEvent("remove from cart", it.product, it.count, *logEventParams)
                            onProductAdded(it.product, it.count)
                        }
                        activity.onCartUpdated(cart, CartAction.Removed)
                        // The partial pick-up event lists the requested pairs, including products
                        // that were removed completely.
                        if (!cart.hasCompletePickUp) {
                            logCartProductsEvent("Partial cart", cart, products)
                        }
                        // The owner is told Removed for the whole batch, even when every product
                        // only had its count lowered.
                        updateCartData(CartAction.Removed)
                        onRemoveSuccess()
                    }
                }
            }
        }
    }
}
