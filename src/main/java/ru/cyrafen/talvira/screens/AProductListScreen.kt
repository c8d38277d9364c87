/*
 * Base screen that shows a list of products and lets the user add, increase, decrease or remove
 * each one in the shared cart held by App.data. The adapter binds each row through
 * fillListItemView, which reads the productsInCart map to choose between a plain to-cart button
 * and plus and minus controls. Every cart action waits for the App.data request, then calls
 * updateCartData. That call rebuilds the map from App.data.cart, refreshes the cart badge, calls
 * the updateListData hook and rebinds all rows. Subclasses must supply openDetail and may override
 * the detail text, the list data hook and the per-row control setup.
 */
package ru.cyrafen.talvira.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide

import kotlinx.coroutines.Deferred

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.CartInfo
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.async
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.buildProductDescription
import ru.cyrafen.talvira.utils.buildProductProducer
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.formatPriceSmartSingle
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.showDialogOkCancel
import ru.cyrafen.talvira.utils.showPopupDialog
import ru.cyrafen.talvira.utils.toArrayList
import ru.cyrafen.talvira.utils.updateTypeface

/**
 * itemLayoutId is the row layout handed to the adapter. highlightCell, when true, marks rows whose
 * product is in the cart as selected.
 */
abstract class AProductListScreen(
    val itemLayoutId: Int = R.layout.item_common_product,
    val highlightCell: Boolean = true,
    name: String? = null,
    groupName: ScreenGroup? = null
) : AppScreen(name = name, groupName = groupName) {

    /**
     * Maps productId to the quantity in the cart, so a row can be bound without searching the cart
     * list. It is empty until updateCartData runs.
     */
    private var productsInCart: Map<Long, Int> = emptyMap()

    /**
     * Text for the product_producer view, which is the producer by default. Subclasses can
     * override it to show other text in that view.
     */
    protected open fun getProductDetailString(p: ProductInfo): String? {
        return p.buildProductProducer()
    }

    /**
     * Passed to updateListData so a subclass can tell what kind of cart change caused a refresh.
     */
    enum class Action {
        Added, AmountChanged, Removed, None
    }

    /**
     * Created together with the screen, with an empty item list.
     */
    private val adapter: SimpleRecyclerViewAdapter<ProductInfo> = buildAdapter(itemLayoutId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val res = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after the view exists, so the cart badge and the rows reflect the current cart as
        // soon as the screen is shown.
        updateCartData(Action.None)
        return res
    }

    /**
     * For example, a cart with counts 2 and 3 gives a badge of 5. A null cart clears the map and
     * sets the badge to 0.
     */
    fun updateCartData(action: Action) {
        val cart = App.data.cart
        if (cart != null) {
            // If the same productId appears twice, toMap keeps the last count.
            productsInCart = cart.cart.map { it.product.productId to it.count }.toMap()
            mainUI?.updateCartPoint(cart.cart.map { it.count }.sum())
        } else {
            productsInCart = emptyMap()
            mainUI?.updateCartPoint(0)
        }
        updateListData(cart, action)
        // Rebinds every row, so each button and count follows the new map.
        adapter.notifyDataSetChanged()
    }

    /**
     * Empty by default. Subclasses can replace the list contents here; it runs before the rows are
     * rebound.
     */
    protected open fun updateListData(info: CartInfo?, action: Action) {
    }

    override fun onResume() {
        super.onResume()
        // Re-reads App.data.cart each time the screen resumes.
        updateCartData(Action.None)
    }

    fun getProductListAdapter(): SimpleRecyclerViewAdapter<ProductInfo> = adapter


    /**
     * The second argument keys each item by its productId. Binding is delegated to
     * fillListItemView.
     */
    fun buildAdapter(layoutId: Int) = SimpleRecyclerViewAdapter(
        emptyList(), layoutId,
        { productId },
        { _, itemView, _, item ->
            fillListItemView(itemView, item)
        }
    )

    /**
     * Each optional view is looked up with ?.let, so a layout without that view simply skips it.
     */
    fun fillListItemView(itemView: View, item: ProductInfo) {
        itemView.findViewById<TextView>(R.id.product_description)?.let {
            it.text = item.buildProductDescription()
        }
        itemView.findViewById<TextView>(R.id.product_producer)?.let {
            it.text = getProductDetailString(item)
            updateTypeface(it)
        }
        itemView.findViewById<TextView>(R.id.product_title)?.let {
            it.text = item.title
            updateTypeface(it)
        }
        itemView.findViewById<TextView>(R.id.product_price)?.let {
            it.text = formatPriceSmartSingle(it.context, item.minPrice, item.maxPrice)
            updateTypeface(it)
        }
        // Shown only when delivery is available, with the pickup and delivery icons activated
        // according to the product's flags.
        itemView.findViewById<View>(R.id.availability_block)?.let { availabilityBlock ->
            if (App.data.deliveryAvailability) {
                //delivery
                availabilityBlock.visibility = View.VISIBLE
                availabilityBlock.findViewById<View>(R.id.icon_cart_available)?.isActivated = item.pickup
                availabilityBlock.findViewById<View>(R.id.icon_delivery_available)?.isActivated = item.delivery
            } else {
                //no delivery
                availabilityBlock.visibility = View.GONE
            }
        }
        // Loads the first image with Glide. A null or empty image list shows the no_image_micro
        // drawable.
        itemView.findViewById<ImageView>(R.id.product_image)?.let {
            // When images is null, the placeholder image is shown.
            item.images?.let { img ->
                if (img.size > 0)
                    Glide.with(it.context).load(img[0])
                        .into(it)
                else
                    it.setImageResource(R.drawable.no_image_micro)
            } ?: it.setImageResource(R.drawable.no_image_micro)
        }
        itemView.childShow(R.id.receipt_container, item.hasRecipe)
        itemView.setOnClickListener { openDetail(item) }
        // A product missing from the map counts as 0 and gets the to-cart button.
        val contCount = productsInCart[item.productId] ?: 0
        val cartControls = itemView[R.id.cart_control_block]
        val toCartButton = itemView[R.id.to_cart_button]
        if (highlightCell) {
            itemView.isSelected = if (contCount > 0) highlightCell else false
        }
        if (contCount > 0) {
            toCartButton.visibility = View.GONE
            cartControls.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.product_count)?.let {
                it.text = contCount.toString()
                updateTypeface(it)
            }
            // At quantity 1 the user must confirm before the last unit is removed. Above 1 a
            // single unit is removed without asking.
            itemView.childOnClickListener(R.id.remove) {
                if (contCount == 1) {
                    activity?.let {
                        AppsFlyerLib.getInstance().trackEvent(it, "Удаление товара из корзины", emptyMap())
                    }
                    activity.showDialogOkCancel(getString(R.string.you_really_want_to_remove_purchase), {
                        asyncUI {
                            // The removal popup appears only when removeCart returns a non-null
                            // result.
                            App.data.removeCart(item.productId, 1).await()?.let {
                                activity.showPopupDialog(R.layout.dialog_remove_element, 2000)
                            }
                            productsInCart += item.productId to (productsInCart[item.productId] ?: 0)
                            updateCartData(Action.Removed)
                        }
                    })
                } else {
                    activity?.let {
                        AppsFlyerLib.getInstance().trackEvent(it, "Уменьшение товара в корзине", emptyMap())
                    }
                    asyncUI {
                        App.data.removeCart(item.productId, 1).await()
                        productsInCart += item.productId to (productsInCart[item.productId] ?: 0)
                        updateCartData(Action.AmountChanged)
                    }
                }
            }
            // Before adding, builds the cart as it would look with one more unit of this product.
            // For example, product 7 at count 2 becomes ShortCart(7, 3). A null cart becomes a
            // single entry of contCount + 1.
            itemView.childOnClickListener(R.id.add) {
                activity?.let {
                    AppsFlyerLib.getInstance().trackEvent(it, "Увеличение количества товара в корзине из списка товаров", emptyMap())
                }
                asyncUI {
                    val cart = App.data.cart
                    val newCart = cart?.cart?.map {
                        ShortCart(it.product.productId, if (it.product.productId == item.productId) it.count + 1 else it.count)
                    }?.toArrayList() ?: arrayListOf(ShortCart(item.productId, contCount + 1))
                    val res = App.data.getCountInPharamcies(newCart).await()
                    // A null reply or a count of 0 shows the error popup, and addCart is never
                    // called.
                    if (res == null || res.count == 0) {
                        activity.showPopupDialog(R.layout.dialog_product_error, 2000)
                        return@asyncUI
                    }
                    val resp =
                        App.data.addCart(item.productId, 1).await()
                    // Nothing is updated when addCart returns null.
                    resp?.let { cartInfo ->
                        productsInCart = newCart.map { it.productId to it.count }.toMap()
                        if (contCount == 0) {
                            activity.showPopupDialog(R.layout.dialog_product_added, 2000)
                            updateCartData(Action.Added)
                        } else {
                            updateCartData(Action.AmountChanged)
                        }
                    }
                }
            }
        } else {
            toCartButton.visibility = View.VISIBLE
            cartControls.visibility = View.GONE
            // Adds one unit. The controls are swapped only when the reply's result is true; a null
            // reply or any other result shows the error popup.
            toCartButton.setOnClickListener {
                activity?.let {
                    AppsFlyerLib.getInstance().trackEvent(it, "Увеличение количества товара в корзине из списка товаров", emptyMap())
                }
                asyncUI {
                    val cartInfo = App.data.addCart(item.productId, 1).await()
                    if (cartInfo?.result == true) {
                        activity.showPopupDialog(R.layout.dialog_product_added, 2000)
                        toCartButton.visibility = View.GONE
                        updateCartData(Action.Added)
                        cartControls.visibility = View.VISIBLE
                    } else {
                        activity.showPopupDialog(R.layout.dialog_product_error, 2000)
                    }
                }
            }
        }
        // Runs after the standard binding, so subclass changes to the row are applied last.
        setupItemControls(itemView, item)

    }

    protected open fun setupItemControls(itemView: View, item: ProductInfo) {
    }

    /**
     * Returns the shared cart from App.data.
     */
    fun getCart(): CartInfo? {
        return App.data.cart
    }

    private fun getCountInPharmacy(productId: Long): Deferred<Boolean> = async {
        val resp = App.data.getCountInPharamcies(arrayListOf(ShortCart(productId, 1))).await()
        resp?.count ?: 0 > 0
    }

    /**
     * Called when the user taps a row.
     */
    abstract fun openDetail(item: ProductInfo)

}
