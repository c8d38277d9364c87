/*
 * Base screen for one step of confirming a cart's delivery. It inflates the subclass's layout and
 * restores the cart and chosen provider from a Bundle as JSON strings. On every resume it fills
 * the provider header, the prices, the product count and the product list. Subclasses supply the
 * keyboard reactions and the check and action for the next step. The keyboard callbacks come from
 * a global layout listener that is attached in onResume and removed in onPause. selectedTypeId is
 * shared with subclasses and drives both the bottom total and the delivery-type views.
 */
package ru.cyrafen.talvira.screens.cart

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Cart
import ru.cyrafen.talvira.model.DeliveryInfo
import ru.cyrafen.talvira.model.DeliveryType
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.buildProductDescription
import ru.cyrafen.talvira.utils.buildProductProducer
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.hideKeyboard
import ru.cyrafen.talvira.utils.humanReformatDateString
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.KeyboardLayoutListener
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.screens.AScreen

/**
 * layoutId is the layout that createView inflates; the screen belongs to the CartProcessing group.
 */
abstract class ADeliveryConfirmStep(@LayoutRes val layoutId: Int) :
        AppScreen(group = ScreenGroup.CartProcessing) {
    /**
     * cart and provider are set only in restoreState, so onResume and the helpers below need
     * restoreState to have run first, or reading them throws.
     */
    protected lateinit var cart: List<Cart>
    protected lateinit var provider: DeliveryInfo

    /**
     * 0 means no delivery type is chosen, and updateBottomPrice then adds nothing for the type.
     */
    protected var selectedTypeId: Long = 0

    /**
     * A single listener instance is kept so the same object can be added in onResume and removed
     * in onPause.
     */
    private val keyboardLayoutListener = KeyboardLayoutListener(this) { visible ->
        if (visible) onKeyboardShown() else onKeyboardHidden()
    }

    override fun createView(): View {
        return requireActivity().inflate(layoutId).apply {
            childOnClickListener(R.id.back_button) { goBack() }
            // Both expand_cart and cart_delivery_price toggle the same details panel. A GONE panel
            // becomes VISIBLE, and any other state, INVISIBLE included, becomes GONE.
            this[R.id.order_details].let { orderDetails ->
                this[R.id.expand_cart].setOnClickListener {
                    orderDetails.visibility = if (orderDetails.visibility == View.GONE) View.VISIBLE else View.GONE
                }
                this[R.id.cart_delivery_price].setOnClickListener {
                    orderDetails.visibility = if (orderDetails.visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun restoreState(bundle: Bundle) {
        // The keys must match those written in saveState; the JSON is parsed back into the same
        // types it was written from.
        cart = Gson().fromJson(bundle.getString("Cart"), object : TypeToken<List<Cart>>() {}.type)
        provider = Gson().fromJson(bundle.getString("Provider"), object : TypeToken<DeliveryInfo>() {}.type)
        selectedTypeId = bundle.getLong("SelectedType")
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        // The values stored here are JSON strings, which restoreState reads back with getString.
        bundle.putSerializable("Cart", Gson().toJson(cart))
        bundle.putSerializable("Provider", Gson().toJson(provider))
        bundle.putLong("SelectedType", selectedTypeId)
        return bundle
    }

    override fun onPause() {
        // Detached here so the keyboard callbacks do not fire while the screen is paused; onResume
        // attaches the listener again.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onPause()
    }

    override fun onClose(navigation: AScreen.Navigation) {
        // Switches the window back to pan mode, undoing the resize mode that onResume set.
        requireActivity().window.let { it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) }
        super.onClose(navigation)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().hideKeyboard()
        // Resize mode makes the layout change size when the keyboard opens, so the global layout
        // listener attached next sees it.
        requireActivity().window.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        view?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        view?.findViewById<TextView>(R.id.provider_title)?.let { it.text = provider.provider.title }
        view?.findViewById<ImageView>(R.id.delivery_network_logo)?.let { image ->
            if (!provider.provider.image.isNullOrEmpty()) {
                Glide.with(image.context)
                        .load(Uri.parse(provider.provider.image))
                        .apply(RequestOptions.circleCropTransform())
                        .into(image)
            } else {
                image.setImageResource(R.drawable.ic_logo_grey)
            }
        }
        // Recomputed on each resume because a subclass may have changed selectedTypeId.
        updateBottomPrice()
        view?.findViewById<TextView>(R.id.cart_delivery_price)?.let { price ->
            price.text = price.context.formatPrice(provider.price)
            price.updateTypeface()
        }
        // Sums unit counts, not lines. For example, lines with counts 2 and 3 give 5, which picks
        // the plural form and also fills its format argument.
        val productsAmount = cart.sumOf { it.count }
        view?.findViewById<TextView>(R.id.delivery_products_count)?.let { amount ->
            val resources = amount.resources
            amount.text = resources.getQuantityString(R.plurals.product_amount_as_text, productsAmount, productsAmount)
            amount.updateTypeface()
        }
        // Re-registered on each resume; the step advances only when the subclass's check returns
        // true.
        childOnClickListener(R.id.delivery_next_step) { if (canProceedToNextStep()) proceedToNextStep() }
        view?.findViewById<RecyclerView>(R.id.order_product_list)?.let { list ->
            ViewCompat.setNestedScrollingEnabled(list, false)
            list.adapter = setupDetailsAdapter(cart)
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
    }

    abstract fun onKeyboardShown()

    abstract fun onKeyboardHidden()

    protected abstract fun canProceedToNextStep(): Boolean

    protected abstract fun proceedToNextStep()

    protected fun updateBottomPrice() {
        // Provider price plus the price of the selected delivery type, if any
        val total = provider.price +
                if (selectedTypeId != 0L) provider.deliveryTypes.types.firstOrNull { it.id == selectedTypeId }?.price?.toInt() ?: 0
                else 0
        // For example, provider.price 300 and a selected type priced 150 give 450. An id of 0, or
        // one not found among the types, gives 300.
        view?.findViewById<TextView>(R.id.delivery_price)?.let { price ->
            price.text = price.context.formatPrice(total)
            price.updateTypeface()
        }
    }

    /**
     * Binds each Cart row. The first product image is shown, or a placeholder when images is null
     * or empty. The count label appears only when the count is above 1, and the receipt container
     * only when hasRecipe is set.
     */
    private fun setupDetailsAdapter(products: List<Cart>): SimpleRecyclerViewAdapter<Cart> {
        return SimpleRecyclerViewAdapter(products, R.layout.order_detail_item, null) { _, v, _, item ->
            val product = item.product
            v.findViewById<ImageView>(R.id.product_image)?.let { image ->
                product.images?.let { images ->
                    if (images.size > 0)
                        Glide.with(image.context)
                                .load(images[0])
                                .into(image)
                    else
                        image.setImageResource(R.drawable.no_image_micro)
                } ?: image.setImageResource(R.drawable.no_image_micro)
            }
            v.findViewById<TextView>(R.id.product_description)?.let { description ->
                description.text = product.buildProductDescription()
                description.updateTypeface()
            }
            v.findViewById<TextView>(R.id.product_producer)?.let { producer ->
                producer.text = product.buildProductProducer()
                producer.updateTypeface()
            }
            v.findViewById<TextView>(R.id.product_title)?.let { title ->
                title.text = product.title
                title.updateTypeface()
            }
            v.findViewById<TextView>(R.id.product_price)?.let { price ->
                price.text = price.context.formatPrice(product.minPrice)
                price.updateTypeface()
            }
            v.findViewById<TextView>(R.id.product_amount)?.let { productAmount ->
                productAmount.show(item.count > 1)
                productAmount.text = productAmount.resources.getString(R.string.common_item_count, item.count)
            }
            v.childShow(R.id.receipt_container, product.hasRecipe)
        }
    }

    /**
     * If no type matches selectedTypeId, the view is left as it was.
     */
    protected fun fillCurrentDeliveryInfo(v: View) {
        provider.deliveryTypes.types.firstOrNull { it.id == selectedTypeId }?.let { info ->
            fillDeliveryInfo(v, info)
        }
    }

    /**
     * Each field is filled only if its view exists in v. The date goes through the date-range
     * plural resource, and the price through the plus-price string.
     */
    protected fun fillDeliveryInfo(v: View, data: DeliveryType) {
        v.findViewById<TextView>(R.id.delivery_type_text)?.let { text ->
            text.text = data.title
            text.updateTypeface()
        }
        v.findViewById<TextView>(R.id.delivery_type_date)?.let { text ->
            text.text = text.context.humanReformatDateString(data.deliveryDate, R.plurals.date_range_in_days_with_date)
            text.updateTypeface()
        }
        v.findViewById<TextView>(R.id.delivery_type_price)?.let { text ->
            text.text = text.context.formatPrice(data.price, R.string.common_price_single_plus)
            text.updateTypeface()
        }
    }
}
