/*
 * Builds the recycler presenters for cart rows: one for products that can be bought and one for
 * products that are unavailable. Each presenter identifies a row by its product id and passes
 * binding to a companion function that fills the row's views and attaches listeners. Those
 * listeners send quantity changes, removals, selection toggles, favorites and analytics through
 * the controller's inherited helpers and its screen. Every handler works from the product count
 * captured when the row was bound, so computed deltas stay relative to that snapshot until the row
 * is bound again. Unavailable rows explain why the product is missing and may offer other
 * variants; choosing one can reset the cart context, which reloads the cart and then refreshes the
 * whole adapter.
 */
package ru.talvira.app.screens.product

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import kotlin.math.min
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.talvira.app.api.favoritePharmaciesAmount
import ru.talvira.app.databinding.ItemCartAvailableProductBinding
import ru.talvira.app.databinding.ItemCartDisabledProductV2Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.CartProductItem
import ru.talvira.app.model.view.DisabledCartProductItem
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.cart.CartV2Screen
import ru.talvira.app.utils.formatPrice
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/**
 * Passes the screen, the cart-update callback and the detail-screen builder to the base
 * controller; the fourth base argument is an empty lambda, so whatever the base class invokes it
 * for does nothing here.
 */
class CartV2ProductListController(
    screen: CartV2Screen,
    updateCartData: (CartAction) -> Unit,
    productDetailScreenBuilder: (Long) -> TargetScreen
): AProductController<Item, CartV2Screen>(
    screen, updateCartData, productDetailScreenBuilder, {}
) {
    // Rows of available products are keyed by product id, so an item keeps its identity across
    // refreshes even if its count or price changes; binding goes to the companion with the
    // controller passed explicitly.
    override fun buildPresenter(eventParams: () -> Array<Pair<String, Any>>) =
        CommonRecyclerViewAdapter.presenterOf<CartProductItem, ItemCartAvailableProductBinding>(
            { getAvailableProductId(this) }
        ) { adapter, pos, item ->
            bindAvailableProduct(this@CartV2ProductListController, eventParams, this, adapter, pos, item)
        }

    // This is not an override, so whoever builds the adapter must register it next to the
    // presenter from buildPresenter for disabled rows to be drawn.
    fun buildDisabledProductPresenter(eventParams: () -> Array<Pair<String, Any>>) =
        CommonRecyclerViewAdapter.presenterOf<DisabledCartProductItem, ItemCartDisabledProductV2Binding>(
            { getDisabledProductId(this) }
        ) { adapter, pos, item ->
            bindDisabledProduct(this@CartV2ProductListController, eventParams, this, adapter, pos, item)
        }

    // All binding and click logic lives here as functions that take the controller as a parameter,
    // so each listener reaches the screen and the cart helpers through that argument.
    companion object {
        //region Available products
        private fun getAvailableProductId(item: CartProductItem): Long {
            return item.item.product.productId
        }

        private fun bindAvailableProduct(
            controller: CartV2ProductListController,
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            binding: ItemCartAvailableProductBinding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: CartProductItem
        ) {
            val product = item.item.product
            // This count is a snapshot at bind time; every listener below computes its change
            // against it, not against the live cart.
            val productCount = item.item.count

            binding.productBlock.descriptionText.text = product.getDosageInfo()

            binding.productBlock.favoriteCheckbox.apply {
                visibility = View.VISIBLE
                // The selected state mirrors item.checked on each bind, and the matching click
                // handler is attached in the branch below.
                isSelected = item.checked
                // The click handler is chosen by the selection state at bind time
                if (item.checked) {
                    // The tap flips isSelected but does not swap this listener, so until the row
                    // is bound again a second tap runs the same remove handler.
                    setOnClickListener { updatedView ->
                        onFavoriteRemoveClick(this, controller, product, updatedView)
                    }
                } else {
                    setOnClickListener { updatedView ->
                        onFavoriteAddClick(this, controller, product, updatedView)
                    }
                }
            }

            binding.productBlock.titleText.text = product.title
            controller.imageHelper.loadProductImage(binding.productBlock.productImage, product)
            binding.productBlock.recipeIcon.root.isVisible = product.hasRecipe

            binding.productBlock.productPrice.apply {
                // The price text is built from a context when it is set; an inexact item gets the
                // "from" price format.
                setTextFromProvider { productTitleText(item, this) }
            }

            binding.root.setOnClickListener { rootView ->
                onAvailableProductRootClick(product, controller, position, eventParamsBuilder, rootView)
            }

            binding.favorite.also {
                // bindFavoriteButton is called through with(controller) because it is an extension
                // declared on the controller, and here it gets the plain event params.
                with(controller) { it.bindFavoriteButton(product, adapter, position, eventParamsBuilder) }
            }

            binding.quantityInput.apply {
                setTextFromProvider { quantityInputHint(productCount, this) }
                isFocusable = false
                // The field is unfocusable and disabled at bind time, so the focus and editor
                // listeners below react only once it accepts input.
                isEnabled = false

                // Wrapping the commit in a lambda lets the editor-action handler run it without
                // receiving all the parameters onQuantityEdited needs.
                val commitQuantity = {
                    onQuantityEdited(this, productCount, product, eventParamsBuilder, controller)
                }

                setOnFocusChangeListener { _, hasFocus ->
                    onQuantityFocusLost(this, productCount, hasFocus)
                }

                setOnEditorActionListener { view, actionId, _ ->
                    onQuantityEditorAction(commitQuantity, controller, this, view, actionId)
                }
            }

            binding.trashButton.setOnClickListener { view ->
                onAvailableTrashClick(eventParamsBuilder, controller, product, productCount, view)
            }

            binding.minusButton.setOnClickListener { view ->
                onDecrementClick(eventParamsBuilder, productCount, controller, product, view)
            }

            binding.plusButton.setOnClickListener { view ->
                onIncreaseClick(controller, productCount, product, eventParamsBuilder, view)
            }

            //region Background
            binding.root.setBackgroundResource(
                if (item.lastItem) R.drawable.bg_cart_item_last else R.drawable.bg_cart_item
            )
            //endregion
        }

        private fun quantityInputHint(
            productCount: Int,
            context: Context
        ): CharSequence? {
            return context.getString(R.string.cart_item_quantity, productCount)
        }

        /**
         * Returns the same bound-count string as the hint, so a rejected entry puts the original
         * count back into the field.
         */
        private fun quantityErrorText(
            productCount: Int,
            context: Context
        ): CharSequence? {
            return context.getString(R.string.cart_item_quantity, productCount)
        }

        /**
         * Also the bound-count string, so leaving the field throws away any typed text that was
         * not committed.
         */
        private fun quantityFocusLostText(
            productCount: Int,
            context: Context
        ): CharSequence? {
            return context.getString(R.string.cart_item_quantity, productCount)
        }

        private fun productTitleText(
            item: CartProductItem,
            context: Context
        ): CharSequence {
            // item.minPrice is shown with the price_from template when isInexact is set, and as a
            // plain formatted price otherwise.
            return if (item.isInexact) formatPrice(context, item.minPrice, R.string.price_from) else context.formatPrice(item.minPrice)
        }

        private fun onAvailableProductRootClick(
            product: ApiProduct,
            controller: CartV2ProductListController,
            pos: Int,
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            view: View
        ) {
            // Media analytics gets the click only for products with positive weightApps, while the
            // tap log below runs for every product.
            if (product.weightApps > 0) {
                controller.screen.mediaAnalytics.trackProductClick(product, pos)
            }
            controller.logProductTap(product, *eventParamsBuilder())
        }

        private fun onFavoriteAddClick(
            checkbox: ImageView,
            controller: CartV2ProductListController,
            product: ApiProduct,
            view: View
        ) {
            // Отображаем элемент как выбранный
            checkbox.isSelected = true
            // Marks the view as selected right away, before the screen records the selection, so
            // the row updates without waiting for a rebind.
            controller.screen.selectProduct(product.productId)
        }

        private fun onFavoriteRemoveClick(
            checkbox: ImageView,
            controller: CartV2ProductListController,
            product: ApiProduct,
            view: View
        ) {
            // Отображаем элемент как невыбранный
            checkbox.isSelected = false
            // Clears the view first, then tells the screen to drop this product from its
            // selection.
            controller.screen.deselectProduct(product.productId)
        }

        private fun onQuantityEdited(
            input: EditText,
            productCount: Int,
            product: ApiProduct,
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            controller: CartV2ProductListController
        ) {
            val newCount = input.text.toString().toIntOrNull()
            // A value that is not a number, is negative or equals the bound count is rejected, and
            // the field goes back to the bound count.
            if (newCount == null || newCount == productCount || newCount < 0) {
                input.setTextFromProvider { quantityErrorText(productCount, this) }
            } else {
                // The delta is clamped by product.quantity: with count 3 and quantity 5, typing 10
                // gives min(10,5)-3 = 2 to add, typing 1 gives -2 so 2 are removed, and typing 0
                // removes all 3. If the clamp lands on the bound count, for example typing 7 with
                // quantity 3 and count 3, the delta is 0 and neither branch runs, so the typed
                // text stays.
                val quantity = min(newCount, product.quantity) - productCount
                if (quantity < 0) {
                    // Removal receives the loading-state call as a lambda and the positive amount
                    // -quantity, while the add branch below sets the loading state itself before
                    // adding.
                    controller.removeProductFromCart(
                        productCount,
                        product,
                        { controller.screen.setButtonsLoading() },
                        eventParamsBuilder(),
                        -quantity
                    )
                } else if (quantity > 0) {
                    controller.screen.setButtonsLoading()
                    controller.addProductToCart(productCount, product, quantity, eventParamsBuilder())
                }
            }
        }

        private fun onQuantityFocusLost(
            input: EditText,
            productCount: Int,
            hasFocus: Boolean
        ) {
            // Only the loss of focus resets the text; gaining focus leaves what is shown.
            if (!hasFocus) {
                input.setTextFromProvider { quantityFocusLostText(productCount, this) }
            }
        }

        private fun onQuantityEditorAction(
            onQuantityEdited: () -> Unit,
            controller: CartV2ProductListController,
            input: EditText,
            view: TextView,
            actionId: Int
        ): Boolean {
            // Если нажата клавиша Done на клавиатуре
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Проверяем данные
                onQuantityEdited()
                // После проверки скрываем клавиату и исправляем текущее значение(если было неверно)
                controller.screen.hideKeyboardFromFragment(input)

                // Отмечаем либо, что событие завершилось(и клавиатура скрылась),
                // либо что не было обработано, клавиатура закрываться не будет
                return true
            }
            // Other IME actions are not consumed, so the default editor handling still runs.
            return false
        }

        private fun onDecrementClick(
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            productCount: Int,
            controller: CartV2ProductListController,
            product: ApiProduct,
            view: View
        ) {
            // min(productCount, 1) removes one unit, or asks to remove 0 when the bound count is
            // already 0.
            controller.removeProductFromCart(
                productCount,
                product,
                { controller.screen.setButtonsLoading() },
                eventParamsBuilder(),
                min(productCount, 1)
            )

            // The keyboard is hidden after the request, even though this tap did not start on the
            // quantity field.
            controller.screen.hideKeyboardFromFragment()
        }

        private fun onIncreaseClick(
            controller: CartV2ProductListController,
            productCount: Int,
            product: ApiProduct,
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            view: View
        ) {
            // The loading state is set before the request starts, then one unit is added to the
            // bound count.
            controller.screen.setButtonsLoading()
            controller.addProductToCart(productCount, product, 1, eventParamsBuilder())
            controller.screen.hideKeyboardFromFragment()
        }

        private fun onAvailableTrashClick(
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            controller: CartV2ProductListController,
            product: ApiProduct,
            productCount: Int,
            view: View
        ) {
            // The trash button passes the whole bound count together with a fixed log label, so it
            // removes the product line rather than one unit.
            controller.removeWithLog(
                "delete from cart using trash bin",
                product,
                productCount,
                eventParamsBuilder(),
                { controller.screen.setButtonsLoading() }
            )
            controller.screen.hideKeyboardFromFragment()
        }
        //endregion

        //region Disabled products
        private fun getDisabledProductId(item: DisabledCartProductItem): Long {
            // Disabled rows use the same product-id key as available rows.
            return item.item.product.productId
        }

        private fun bindDisabledProduct(
            controller: CartV2ProductListController,
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            binding: ItemCartDisabledProductV2Binding,
            adapter: CommonRecyclerViewAdapter<*>,
            position: Int,
            item: DisabledCartProductItem
        ) {
            val product = item.item.product
            val productCount = item.item.count

            binding.missingCounts.apply {
                setTextFromProvider(true) {
                    // Returns null for a zero count, so no missing-count text is produced for that
                    // row.
                    missingCountText(productCount)
                }
            }

            binding.productBlock.descriptionText.text = product.getDosageInfo()

            // The reason code chooses both the explanation text and whether the other-variants
            // action is offered.
            val unavailabilityReason = item.item.reason
            val cartResponse = controller.cartResponse
            binding.productBlock.missingReason.apply {
                setTextFromProvider(true) {
                    unavailabilityReasonText(unavailabilityReason, cartResponse)
                }
            }

            binding.otherActions.apply {
                // The action is hidden for pickup, region and delivery reasons or when the item
                // forces it; geo, partner, pharmacy, favorites and unknown reasons keep it
                // visible. INVISIBLE keeps the button's space, so the row layout stays the same.
                val hideButton = unavailabilityReason == "pickup" ||
                        unavailabilityReason == "region" ||
                        unavailabilityReason == "delivery" ||
                        item.forceDisableOtherVariants
                visibility = if (hideButton) View.INVISIBLE else View.VISIBLE
                setOnClickListener { view ->
                    onOtherVariantsTap(
                        controller, product, unavailabilityReason, productCount, eventParamsBuilder, adapter, view
                    )
                }
            }

            binding.productBlock.titleText.text = product.title
            controller.imageHelper.loadProductImage(binding.productBlock.productImage, product)

            val imageColorMatrix = ColorMatrix().also {
                // A saturation of 0 turns the product image into grayscale to mark the item as
                // unavailable.
                it.setSaturation(0.0f)
            }

            binding.productBlock.productImage.colorFilter = ColorMatrixColorFilter(imageColorMatrix)
            binding.productBlock.recipeIcon.root.visibility =
                if (product.hasRecipe) View.VISIBLE else View.GONE

            binding.root.setOnClickListener { view ->
                onDisabledProductRootClick(product, controller, position, eventParamsBuilder, view)
            }

            binding.favorite.also {
                // The favorite button of an unavailable row logs its events with the
                // availability_status pair appended.
                with(controller) { it.bindFavoriteButton(product, adapter, position) {
                    withUnavailableStatus(eventParamsBuilder)
                } }
            }

            // Here the status icon works as the trash button and removes the whole bound count.
            binding.statusIcon.setOnClickListener { view ->
                onDisabledTrashClick(eventParamsBuilder, controller, product, productCount, view)
            }

            //region Background
            binding.root.setBackgroundResource(
                if (item.lastItem) R.drawable.bg_cart_item_last else R.drawable.bg_cart_item
            )
            //endregion
        }

        private fun Context.missingCountText(productCount: Int): CharSequence? {
            // A count of 0 gives null instead of a "0 missing" string.
            return if (productCount == 0) null else getString(R.string.cart_missing_count, productCount)
        }

        private fun onDisabledTrashClick(
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            controller: CartV2ProductListController,
            product: ApiProduct,
            productCount: Int,
            view: View
        ) {
            controller.removeWithLog(
                "delete from cart using trash bin", product, productCount, eventParamsBuilder(),
                { controller.screen.setButtonsLoading() }
            )
            controller.screen.hideKeyboardFromFragment()
        }

        private fun onDisabledProductRootClick(
            product: ApiProduct,
            controller: CartV2ProductListController,
            pos: Int,
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            view: View
        ) {
            if (product.weightApps > 0) {
                controller.screen.mediaAnalytics.trackProductClick(product, pos)
            }
            controller.logProductTap(product, *eventParamsBuilder())
        }

        private fun withUnavailableStatus(
            eventParamsBuilder: () -> Array<Pair<String, Any>>
        ): Array<Pair<String, Any>> {
            // A new array is returned: if the builder gives [("screen","cart")], the result is
            // [("screen","cart"), ("availability_status","unavailable")], and the builder's array
            // is left as it is.
            return eventParamsBuilder() + ("availability_status" to "unavailable")
        }

        private fun Context.unavailabilityReasonText(unavailabilityReason: String?,
                                                     cartResponse: ApiUserCartResponse?): CharSequence? {
            // Each known reason code maps to one string resource, and any other code, including
            // null, gives null text.
            when (unavailabilityReason) {
                "delivery" -> return getString(R.string.cart_unavailable_delivery)
                "geo" -> return getString(R.string.cart_unavailable_geo)
                "partner" -> {
                    // With no partner in the cart context a generic text is used; otherwise the
                    // partner's title goes into the extended-pickup or plain-pickup message,
                    // depending on hasExtendedPickup.
                    val partner = cartResponse?.cartContext?.partner
                    if (partner == null) {
                        return getString(R.string.cart_unavailable_partner)
                    } else if (partner.hasExtendedPickup) {
                        return getString(R.string.cart_unavailable_partner_extended_pickup, partner.title)
                    } else {
                        return getString(R.string.cart_unavailable_partner_pickup, partner.title)
                    }
                }
                "region" -> return getString(R.string.cart_unavailable_region)
                "pickup" -> return getString(R.string.cart_unavailable_pickup)
                "pharmacy" -> return getString(R.string.cart_unavailable_pharmacy)
                "favorites" -> {
                    // favoritePharmaciesAmount is read from a response that may be null; exactly
                    // one favorite pharmacy reuses the single-pharmacy text, and any other amount
                    // uses the favorites text.
                    if (cartResponse.favoritePharmaciesAmount == 1) {
                        return getString(R.string.cart_unavailable_pharmacy)
                    } else {
                        return getString(R.string.cart_unavailable_favorites)
                    }
                }
                else -> return null
            }
        }

        private fun onOtherVariantsTap(
            controller: CartV2ProductListController,
            product: ApiProduct,
            unavailabilityReason: String?,
            productCount: Int,
            eventParamsBuilder: () -> Array<Pair<String, Any>>,
            adapter: CommonRecyclerViewAdapter<*>,
            view: View
        ) {
            // The reason is logged as it is, so a null reason is sent as a null parameter value.
            controller.screen.logEvent(
                "other variants tap",
                "product_id" to product.productId,
                "unavailability_reason" to unavailabilityReason
            )
            // Предлагаем пользователю сбросить контекст
            controller.showAskToResetContext(
                product, App.localData.cartContext, productCount, eventParamsBuilder
            ) { newContext -> onCartContextChanged(controller, adapter, newContext) }
        }

        /**
         * Runs only as the callback from the reset-context prompt, with the context the user
         * chose.
         */
        private fun onCartContextChanged(
            controller: CartV2ProductListController,
            adapter: CommonRecyclerViewAdapter<*>,
            newContext: CartContextState
        ) {
            // Nothing is refreshed without an activity. The cart is reloaded before the adapter
            // refreshes its items, so the rows are rebuilt from the new cart.
            (controller.screen.activity as MainUI?)?.lifecycleScope?.launch {
                // refreshCart runs inside the launched coroutine, and adapter.refreshAll follows
                // it there, so the adapter refreshes only after that call returns.
                controller.refreshCart()
                adapter.refreshAll()
            }
        }
        //endregion
    }
}
