/*
 * Base screen for the confirmation steps of cart checkout. Subclasses supply their views through
 * the abstract properties and fill them in prepareView, while this class wires close and back, the
 * collapsible product list and the two option buttons. Delivery params must be set by withParams
 * or restored from the bundle before setupBinding runs, because cart and the flags read them.
 * Button visibility is driven by the buttonsActive flag: showOptionButtons sets it,
 * cancelConfirmation clears it, onPause forces the buttons hidden, and onResume and the cart-list
 * toggle recompute visibility from the flag.
 */
package ru.talvira.app.screens.cart

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import ru.talvira.api.model.ApiCartItem
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.BlockOrderProductListCollapsibleBinding
import ru.talvira.app.databinding.ItemOrderProductItemBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.storable.CartElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.NullSafeProxy
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.image.ImageHelper
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.widgets.bindOrderProductList

abstract class ADeliveryConfirmStepScreen<T : ViewBinding>(
    binderClass: Class<T>,
    screen: Screen,
    private val showProductPrice: Boolean = false
) : AppScreen<T>(
    binderClass,
    screen,
    group = ScreenGroup.CartProcessing,
    showBottomBar = false,
) {

    /**
     * Reading this before withParams or restoreState has set it throws
     * UninitializedPropertyAccessException. Only withParams, restoreState and syncCartWithItems
     * assign it.
     */
    protected lateinit var deliveryParams: TargetScreen.Delivery.Params
        private set

    protected var currentDeliveryAddress: ApiDeliveryAddress by NullSafeProxy(App.localData::paymentDeliveryAddress, ApiDeliveryAddress())

    protected val isDeliveryOnlyCart: Boolean get() = deliveryParams.deliveryOnlyCart
    protected val cart: List<CartElement> get() = deliveryParams.cart
    protected val isQuickOrder: Boolean get() = deliveryParams.isQuickOrder

    protected abstract val primaryButton: View
    protected abstract val secondaryButton: View
    protected abstract val leftOptionButton: TextView
    protected abstract val rightOptionButton: TextView
    protected abstract val cartBlock: BlockOrderProductListCollapsibleBinding
    protected abstract val scrollView: NestedScrollView
    protected abstract val backButton: View
    protected abstract val closeButton: View

    /**
     * True after showOptionButtons and false after cancelConfirmation. updateButtonVisibility
     * reads it to decide whether the primary and secondary buttons show.
     */
    private var buttonsActive = true

    /**
     * Returns this so the call can be chained right after construction, before the screen is
     * bound.
     */
    fun withParams(params: TargetScreen.Delivery.Params): ADeliveryConfirmStepScreen<T> {
        this.deliveryParams = params
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // The params are replaced only when the bundle holds them under "Params"; otherwise the
        // value from withParams stays.
        bundle.getObjectFromBundleByClass("Params", TargetScreen.Delivery.Params::class.java)?.let { deliveryParams = it }
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            // Uses the same "Params" key that restoreState reads back.
            putObjectToBundle("Params", deliveryParams)
        }
    }

    override fun setupBinding(binding: T, inflater: LayoutInflater) {
        closeButton.setOnClickListener {
            logEvent("close delivery screen")
            hideKeyboardFromFragment()
            closeDelivery()
        }
        backButton.setOnClickListener { goBack() }
        // The header gets the total unit count, not the number of lines: counts 2 and 3 give 5.
        val qty = cart.sumOf { it.cartItem.count }
        cartBlock.bindOrderProductList(buildCartAdapter(cart), qty) { isVisible ->
            logEvent(
                if (isVisible) "see cart" else "hide cart",
                "product" to cart.map { it.cartItem.productId }
            )
            // Opening or closing the list recomputes visibility from the flag without forcing it,
            // so cancelled buttons stay hidden.
            updateButtonVisibility()
        }
        // Both option buttons start as "proceed" with onProceedClick. A subclass can call
        // showOptionButtons again to change the text and action.
        showOptionButtons(R.string.proceed, ::onProceedClick)

        // prepareView runs last, so a subclass can replace any listener set above.
        binding.prepareView()
    }

    protected abstract fun T.prepareView()

    override fun onBackPressed(): Boolean {
        // The keyboard is hidden only while the lifecycle is at least STARTED.
        if (isAtLeast(Lifecycle.State.STARTED)) hideKeyboardFromFragment()
        return super.onBackPressed()
    }

    protected abstract fun onProceedClick()

    /**
     * Leaves the checkout: every screen of the delivery steps goes, the one under them shows.
     */
    protected open fun closeDelivery() {
        router.popUntil { it.kind != ScreenGroup.CartProcessing }
    }

    /**
     * Both buttons get the same text and handler. Setting the flag here does not change visibility
     * by itself; the next updateButtonVisibility call applies it.
     */
    protected fun showOptionButtons(actionText: Int, onClick: () -> Unit) {
        buttonsActive = true
        leftOptionButton.setupOptionButton(actionText, onClick)
        rightOptionButton.setupOptionButton(actionText, onClick)
    }

    private fun TextView.setupOptionButton(actionText: Int, onClick: () -> Unit) {
        setOnClickListener { onClick() }
        setText(actionText)
    }

    /**
     * The buttons stay hidden, even through onResume, until showOptionButtons sets the flag again
     * and visibility is recomputed.
     */
    protected fun cancelConfirmation() {
        buttonsActive = false
        updateButtonVisibility(true)
    }

    /**
     * This touches only the two option buttons; primary and secondary keep their state.
     */
    protected fun setButtonsEnabled(enabled: Boolean) {
        leftOptionButton.isEnabled = enabled
        rightOptionButton.isEnabled = enabled
    }

    override fun onResume() {
        super.onResume()
        updateButtonVisibility()
    }

    /**
     * Forces the buttons hidden whatever buttonsActive holds; onResume recomputes visibility
     * from the flag.
     */
    override fun onPause() {
        super.onPause()
        updateButtonVisibility(true)
    }

    protected fun updateButtonVisibility(forceHide: Boolean = false) {
        // With buttonsActive true and no force, both buttons are VISIBLE; a cleared flag or
        // forceHide true makes both GONE.
        val hide = !buttonsActive || forceHide
        primaryButton.visibility = if (hide) View.GONE else View.VISIBLE
        secondaryButton.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /** A price of the delivery: "от" before it when it is not exact. */
    protected fun formatPrice(context: Context, price: Float, isInexact: Boolean): String =
        Format.formatPrice(context, if (isInexact) PriceInfo.inexact(price) else PriceInfo.exact(price))

    /**
     * Gives one request item per cart element, carrying its product id and count in cart order.
     */
    protected fun buildCartRequestItems(): List<ApiCartRequestItem> {
        return cart.map { ApiCartRequestItem(it.cartItem.productId, it.cartItem.count) }
    }

    /**
     * For each element, first picks the ApiCartItem whose productId matches the element's product
     * id, and throws NoSuchElementException if there is none. The cart keeps its length and order,
     * and extra entries in newCart are dropped.
     */
    protected fun syncCartWithItems(newCart: List<ApiCartItem>) {
        deliveryParams = deliveryParams.copy(
            cart = cart.map { elem ->
                elem.copy(cartItem = newCart.first { it.productId == elem.product.productId }
                )
            })

    }

    /**
     * The product id serves as each row's identity key for the adapter.
     */
    private fun buildCartAdapter(data: List<CartElement>): CommonRecyclerViewAdapter<*> {
        return ListRecyclerViewAdapter(
            data,
            CommonRecyclerViewAdapter.presenterOf<CartElement, ItemOrderProductItemBinding>({ product.productId }) { _, _, element ->
                bindCartItem(this, element)
            }
        )
    }

    private fun bindCartItem(binding: ItemOrderProductItemBinding, element: CartElement) {
        val product = element.product
        val cartItem = element.cartItem
        val count = cartItem.count

        App.imageHelper.loadImageInfo(binding.itemUrl, product.productImage, ImageHelper.ImageSize.Thumbnail)

        with(binding.itemQtyUnit) {
            // An expiration date wins over low quantity. Both branches give the label the
            // attention color, the light-bulb icon, no background or padding, and a tooltip on
            // tap. With neither, the label is hidden.
            when {
                !cartItem.expirationDate.isNullOrBlank() -> {
                    text = getString(R.string.product_expiration_date, cartItem.expirationDate)
                    val colorAttention = context.getColor(R.color.attention)
                    setTextColor(colorAttention)
                    setBackgroundResource(0)
                    setPadding(0, 0, 0, 0)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_background_light_bulb, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(colorAttention))
                    visibility = View.VISIBLE
                    setOnClickListener {
                        showTooltip(getString(R.string.product_expiration_date_hint))
                    }
                }
                cartItem.isLowQuantity -> {
                    setText(R.string.product_low_quantity)
                    val colorAttention = context.getColor(R.color.attention)
                    setTextColor(colorAttention)
                    setBackgroundResource(0)
                    setPadding(0, 0, 0, 0)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_background_light_bulb, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(colorAttention))
                    visibility = View.VISIBLE
                    setOnClickListener {
                        showTooltip(getString(R.string.product_low_quantity_hint))
                    }
                }
                else -> visibility = View.GONE
            }
        }

        binding.itemName.text = product.title
        binding.itemNote.setTextOrHide(product.producer, true)

        val price = cartItem.price
        // A price shows only when the constructor flag is on and the price is positive. A price of
        // 0 falls to the plain amount line. With a price, the quantity text appears only when
        // count is above 1, since the provider returns null for 1.
        if (showProductPrice && price > 0.0f) {
            binding.itemPrice.text = Format.formatMoney(price)
            binding.itemPrice.visibility = View.VISIBLE
            binding.itemQty.setTextFromProvider(true) {
                if (count > 1) resources.getString(R.string.product_amount_if_several, count)
                else null
            }
        } else {
            binding.itemPrice.visibility = View.GONE
            binding.itemQty.setTextFromProvider {
                resources.getString(R.string.product_amount, count)
            }
        }

        // The receipt label shows only for products marked byReceipt.
        binding.includeLabel.root.visibility = if (product.byReceipt) View.VISIBLE else View.GONE
        binding.root.background = null
    }
}
