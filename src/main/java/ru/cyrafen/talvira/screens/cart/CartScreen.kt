/*
 * Shows the cart as a two-page ViewPager, pickup and delivery, where each page is a two-column
 * RecyclerView with its own CommonRecyclerViewAdapter of CartBlock rows. updateListData takes a
 * CartInfo and works out which cart items each mode cannot serve. It builds each page's rows with
 * buildAdapterData and appends a related-products section. That section first shows placeholders
 * and is then replaced by results loaded asynchronously. The flag showPickupType is shared by the
 * toolbar tabs, the pager page, the bottom bar and the saved state. Two request counters make late
 * async results be dropped when a newer request has started.
 */
package ru.cyrafen.talvira.screens.cart

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.Cart
import ru.cyrafen.talvira.model.CartInfo
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.AProductListScreen
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.catalog.CartProductDetailScreen
import ru.cyrafen.talvira.screens.search.SearchScreen
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.SimpleViewPagerAdapter
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.forEachChildren
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.formatPriceSmartRange
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.updateTypeface

class CartScreen : AProductListScreen(showBackButton = false, screenName = "Cart", group = ScreenGroup.Cart) {
    override val botMenuItem: BotMenuItem = BotMenuItem.Cart

    /**
     * Separate adapter instances let the pickup and delivery pages hold different row lists at the
     * same time.
     */
    private val pickupCartAdapter = buildCartAdapter()
    private val deliveryCartAdapter = buildCartAdapter()
    /**
     * Last related-products section, placeholders or loaded items. Every list rebuild appends it
     * so the section stays on screen until fresher results replace it.
     */
    private var lastRelatedItemBlock: List<CartBlock> = emptyList()
    /**
     * Incremented only when related products must be reloaded. An async result is applied only if
     * the id it captured is still the current one.
     */
    private var relatedRequestId = 0
    /**
     * Incremented on every updateBottomBar call, so only the newest bottom-bar computation writes
     * to the views.
     */
    private var bottomBarRequestId = 0

    override val needBottomShadow: Boolean = false


    /**
     * Inflates the cart layout, sends an analytics event and wires the pager, the toolbar tabs,
     * search and the proceed button.
     */
    override fun createView(): View {
        val v = inflate(requireActivity(), R.layout.screen_cart)
        activity?.let {
            AppsFlyerLib.getInstance().trackEvent(
                it,
                "Переход в корзину",
                emptyMap<String, Any>()
            )
        }
        with(v) {
            val cartPager = v.findViewById<ViewPager>(R.id.cart_pager)
            // Swiping between pages keeps showPickupType and the tab highlight in step with the
            // visible page and recomputes the bottom bar for that mode.
            cartPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    updateToolbar(v, position == 0)
                    updateBottomBar()
                }
            })
            // Page 0 is pickup and page 1 is delivery, matching the CartType order used for the
            // pager data.
            cartPager.setCurrentItem(if (!showPickupType) 1 else 0)
            cartPager.adapter = pagerAdapter

            Log.e("setPagerAdapter","gone")

            // Applies the current (possibly restored) mode to the tab highlight before any data
            // arrives.
            updateToolbar(v,showPickupType)

            childOnClickListener(R.id.go_to_search) { goTo(SearchScreen()) }

            childOnClickListener(
                R.id.proceed_cart_button,
                ProceedButtonClickListener(this@CartScreen, this)
            )

            childOnClickListener(R.id.cart_toolbar_pickup) {
                // Tapping the tab that is already active does nothing. Otherwise the tap moves the
                // pager and updates the highlight directly.
                if (showPickupType) return@childOnClickListener
                cartPager.setCurrentItem(0)
                updateToolbar( v,true)
            }

            childOnClickListener(R.id.cart_toolbar_delivery) {
                if (!showPickupType) return@childOnClickListener
                cartPager.setCurrentItem(1)
                updateToolbar( v, false)
            }
        }
        return v
    }

    /**
     * On resume, every page RecyclerView with a CommonRecyclerViewAdapter is told to rebind all of
     * its rows after a 500 ms delay.
     */
    override fun onResume() {
        super.onResume()
        asyncUI {
            view?.findViewById<ViewPager>(R.id.cart_pager)?.apply {
                forEachChildren { v ->
                    (v as? RecyclerView)?.let { rv ->
                        val adapter = rv.adapter
                        if (adapter is CommonRecyclerViewAdapter<*>) {
                            rv.postDelayed({
                                adapter.notifyDataSetChanged()
                            }, 500)
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates one RecyclerView per CartType page and adds it to the pager container itself. The
     * data starts empty and is filled by updateListData according to delivery availability.
     */
    private val pagerAdapter = SimpleViewPagerAdapter<CartType>(
        emptyList(), null
    ) { parent, item, _ ->
        RecyclerView(parent.context).apply {
            parent.addView(this)
            val adapter = when (item) {
                CartType.Pickup -> pickupCartAdapter
                CartType.Delivery -> deliveryCartAdapter
            }
            this.adapter = adapter
            // Two-column grid. Span sizes come from PageSpanSizeLookup built on the page's
            // adapter.
            layoutManager =
                GridLayoutManager(context, 2).apply {
                    spanSizeLookup = PageSpanSizeLookup(adapter)
                }
        }
    }

    /**
     * Writes the shared showPickupType flag. The active tab is marked activated at full opacity
     * and the other is dimmed to 0.5.
     */
    fun updateToolbar(view:View,  pickup:Boolean){
        showPickupType = pickup

        view.findViewById<View>(R.id.cart_toolbar_pickup)?.apply {
            isActivated = pickup
            alpha = if (pickup) 1f else 0.5f

        }
        view.findViewById<View>(R.id.cart_toolbar_delivery)?.apply {
            isActivated = !pickup
            alpha = if (pickup) 0.5f else 1f
        }
    }


    /**
     * Before the base view is created, and only when a cart exists, seeds the related section with
     * a title and six placeholder rows. The title uses the singular string only when the cart has
     * exactly one item.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        cart?.let {
            val cartBlocks = arrayListOf<CartBlock>(
                TitleBlock(
                    if (it.cart.size == 1) R.string.title_related_products_for_product else R.string.title_related_products_for_products,
                    textGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
                    textSize = 16f
                )
            )

            repeat(6) {
                cartBlocks.add(RelatedItemPlaceholderBlock())
            }
            lastRelatedItemBlock = cartBlocks
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Defaults to the pickup tab.
     */
    private var showPickupType = true

    override fun restoreState(bundle: Bundle) {
        // Bundle.getBoolean returns false when the key is missing, so a bundle without "TabId"
        // selects delivery.
        showPickupType = bundle.getBoolean("TabId")
    }

    override fun saveState(): Bundle? = Bundle().apply {
        putBoolean("TabId", showPickupType)
    }

    /**
     * Swaps between the cart content and the empty view. The pickup/delivery toolbar appears only
     * for a non-empty cart when delivery is available.
     */
    private fun showEmptyCart(empty: Boolean = true) {
        childShow(R.id.content, !empty)
        childShow(R.id.cart_toolbar, !empty && App.data.deliveryAvailability)
        childShow(R.id.proceed_cart, !empty)
        childShow(R.id.empty, empty)
        view?.findViewById<TextView>(R.id.title)?.setText(R.string.bot_bar_cart)
    }

    /**
     * Rebuilds both pages from info and refreshes the bottom bar. Related products are reloaded
     * only for Action.None or Action.Removed; other actions reuse lastRelatedItemBlock.
     */
    override fun updateListData(info: CartInfo?, action: Action) {
        val needUpdateRelated = action == Action.None || action == Action.Removed
        // Example: with relatedRequestId at 3, a None update captures 4. A second None update then
        // makes it 5, so the response tagged 4 is ignored.
        val relatedRequest = if (needUpdateRelated) ++relatedRequestId else relatedRequestId
        view?.let { v ->
            if (!isAdded) return
            with(v) {
                // This runs before showEmptyCart, which hides the toolbar again when the cart is
                // empty.
                childShow(R.id.cart_toolbar, App.data.deliveryAvailability)
                findViewById<TextView>(R.id.title)?.apply {
                    // With delivery available the pager gets both pages and the saved mode's page
                    // is reselected. Without it only the pickup page exists.
                    if (App.data.deliveryAvailability) {
                        pagerAdapter.data = CartType.values().asList()
                        pagerAdapter.notifyDataSetChanged()
                        v.findViewById<ViewPager>(R.id.cart_pager)?.setCurrentItem(if (!showPickupType) 1 else 0)
                        setText(R.string.cart_title_with_toolbar)
                    } else {
                        pagerAdapter.data = listOf(CartType.Pickup)
                        pagerAdapter.notifyDataSetChanged()
                        setText(R.string.cart_title_with_toolbar)
                    }
                }

                showEmptyCart(info == null || info.cart.isEmpty())

                updateBottomBar(info)

                // For a null or empty cart, stops after showing the empty state and hiding the
                // bottom bar.
                if (info == null || info.cart.isEmpty()) {
                    return@let
                }

                //Build Different Pickup/Delivery Availability
                val allItems = info.cart.associateBy { it.product.productId }.toMutableMap()
                val pickupItems = info.cartPickUp.associateBy { it.product.productId }
                val deliveryItems = info.cartDelivery.associateBy { it.product.productId }

                makeChildVisible(R.id.content)

                // onlyPickup ends up holding cart items absent from cartPickUp. Example: cart
                // {1,2,3}, cartPickUp {1,2}, cartDelivery {2,3} gives onlyPickup {3} and
                // onlyDelivery {1}.
                allItems.keys.removeAll(pickupItems.keys)
                val onlyPickup = allItems

                val allDeliveryItems = info.cart.associateBy { it.product.productId }.toMutableMap()
                allDeliveryItems.keys.removeAll(deliveryItems.keys)
                val onlyDelivery = allDeliveryItems

                //Build Pickup Data
                val pickupData = buildAdapterData(
                    onlyPickup,
                    pickupItems,
                    R.string.cart_list_title_for_pickup,
                    R.string.cart_list_title_for_delivery_only,
                    R.string.cart_no_items_for_pickup,
                    R.drawable.ic_no_items_for_pickup
                )

                //Build Delivery Data
                val deliveryData = buildAdapterData(
                    onlyDelivery,
                    deliveryItems,
                    R.string.cart_list_title_for_delivery,
                    R.string.cart_list_title_for_pickup_only,
                    R.string.cart_no_items_for_delivery,
                    R.drawable.ic_no_items_for_delivery
                )

                // Shows the new cart rows right away, followed by the previous related section,
                // without waiting for the related request.
                pickupCartAdapter.data = pickupData + lastRelatedItemBlock
                pickupCartAdapter.notifyDataSetChanged()

                deliveryCartAdapter.data = deliveryData + lastRelatedItemBlock
                deliveryCartAdapter.notifyDataSetChanged()

                if(needUpdateRelated){
                    // Loads related products for all cart product ids. A null result or a stale
                    // request id leaves the current rows unchanged.
                    asyncUI {
                        App.data.getProductRelated(info.cart.map { it.product.productId })
                            .await()?.takeIf { relatedRequest == relatedRequestId }?.let {
                                val content = arrayListOf<CartBlock>(
                                    TitleBlock(
                                        if (info.cart.size == 1) R.string.title_related_products_for_product else R.string.title_related_products_for_products,
                                        textGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
                                        textSize = 16f
                                    )
                                )

                                it.forEach {
                                    content.add(RelatedItemBlock(it))
                                }

                                // Reuses the row lists built in this call, so a late but still
                                // current result keeps the cart rows it was requested for.
                                pickupCartAdapter.data = pickupData + content
                                pickupCartAdapter.notifyDataSetChanged()

                                deliveryCartAdapter.data = deliveryData + content
                                deliveryCartAdapter.notifyDataSetChanged()

                                // Stored so later updates that skip the reload still append these
                                // loaded items.
                                lastRelatedItemBlock = content
                            }
                    }
                }

            }

        }
    }

    /**
     * Fills the bottom proceed bar for the current mode, defaulting to the screen's cart. The
     * counter is incremented before the early returns, so a hidden bar cannot be shown again by an
     * older pending computation.
     */
    private fun updateBottomBar(info: CartInfo? = cart) {
        val request = ++bottomBarRequestId
        info ?: return makeChildGone(R.id.proceed_cart)

        val pickupItems = info.cartPickUp.map { ShortCart(it.product.productId, it.count) }
        val deliveryItems = info.cartDelivery.map {
            ShortCart(
                it.product.productId,
                it.count
            )
        }
        (if (showPickupType) pickupItems else deliveryItems).takeIf { it.isNotEmpty() }
            ?: return makeChildGone(R.id.proceed_cart)


        // Throws if the screen has no view.
        val selectPharm = view?.findViewById<View>(R.id.proceed_cart)!!

        asyncUI {

            var amount = ""
            var price = ""
            var deliveryPrice: String? = null


            // Delivery mode: shows the price range from getDeliveryCount, the total unit count as
            // a plural phrase, and a "from" delivery price. A missing response gives zero prices.
            if (!showPickupType) {
                if (deliveryItems.isNotEmpty()) {
                    val info = App.data.getDeliveryCount(deliveryItems).await()
                    val cnt = deliveryItems.sumOf { it.count }
                    price = formatPriceSmartRange(selectPharm.context, info?.priceMin ?: 0, info?.priceMax ?: 0)
                    amount = resources.getQuantityString(
                        R.plurals.product_amount_as_text,
                        cnt,
                        cnt
                    )
                    deliveryPrice = formatPrice(selectPharm.context, info?.priceDeliveryMin ?: 0, R.string.cart_delivery_price_from)
                }
            } else {
                // Pickup mode: e.g. counts 2 and 1 give cnt 3. If getPharmacyCount reports 5
                // pharmacies, the text is the 3-item phrase, then "в", then 5 and the pharmacy
                // plural.
                if (pickupItems.isNotEmpty()) {
                    val info = App.data.getPharmacyCount(pickupItems).await()
                    val cnt = pickupItems.sumOf { it.count }
                    price = formatPriceSmartRange(selectPharm.context, info?.priceMin ?: 0, info?.priceMax ?: 0)

                    val count = info?.count ?: 0
                    val plurals = resources.getQuantityString(R.plurals.pharm_plurals, count)
                    amount = resources.getQuantityString(
                        R.plurals.product_amount_as_text,
                        cnt,
                        cnt
                    ) + " " + "в" + " " + count + " " + plurals
                }
            }



            // Drops this result if another updateBottomBar call started while the requests were
            // awaited.
            if (request != bottomBarRequestId) return@asyncUI

            selectPharm.findViewById<TextView>(R.id.proceed_cart_amount)?.let {
                it.text = amount
                updateTypeface(it)
            }

            selectPharm.findViewById<TextView>(R.id.proceed_cart_price)?.let {
                it.text = price
                updateTypeface(it)
            }

            selectPharm.findViewById<TextView>(R.id.proceed_cart_delivery_price)?.let {
                if(deliveryPrice != null){
                    it.makeVisible()
                    it.text =deliveryPrice
                }else{
                    it.makeGone()
                }
                updateTypeface(it)
            }

            // Green icon when every cart item is available in the shown mode, yellow otherwise.
            // Example: 3 cart items and 2 pickup items in pickup mode gives yellow.
            val pickupAll = info.cart.size == info.cartPickUp.size
            val deliveryAll = info.cart.size == info.cartDelivery.size

            val img = when {
                showPickupType && pickupAll -> R.drawable.ic_cart_icon_pickup_large_green
                showPickupType && !pickupAll -> R.drawable.ic_cart_icon_pickup_large_yellow
                deliveryAll -> R.drawable.ic_cart_icon_delivery_v2_large_green
                else -> R.drawable.ic_cart_icon_delivery_v2_large_yellow
            }
            selectPharm.findViewById<ImageView>(R.id.proceed_cart_image)?.setImageResource(img)


            selectPharm.findViewById<TextView>(R.id.proceed_cart_button_text)
                ?.setText(if (showPickupType) R.string.choose_pharmacy else R.string.choose_delivery)

            // The bar becomes visible only after all of its texts and the icon are set.
            selectPharm.makeVisible()
        }

    }

    override fun openDetail(item: ProductInfo) {
        // Opens the cart-specific detail screen for the product's id.
        goTo(CartProductDetailScreen().with(item.productId))
    }

    /**
     * Builds one page's rows: a no-items block when nothing is available, then titler2 with the
     * unavailable items shown disabled, then available items, and always a ControlsBlock at the
     * end. titler1 goes above the available items only when unavailable items exist. Example:
     * unavailable {3}, available {1,2} gives [Title(titler2), Disabled(3), Title(titler1),
     * Item(1), Item(2), Controls].
     */
    private fun buildAdapterData(
        onlyPickup: MutableMap<Long, Cart>,
        pickupItems: Map<Long, Cart>,
        titler1: Int,
        titler2: Int,
        errorText: Int,
        errorImg: Int
    ): ArrayList<CartBlock> {
        val havePickup = onlyPickup.isNotEmpty()
        val pickupData = arrayListOf<CartBlock>()
        if (pickupItems.isEmpty())
            pickupData.add(
                NoProcessItemsBlock(
                    errorText,
                    errorImg
                )
            )
        if (havePickup) pickupData += TitleBlock(titler2)
        onlyPickup.values.forEach {
            pickupData += DisabledItemBlock(it.product)
        }
        if (pickupItems.isNotEmpty()) {
            if (havePickup) pickupData += TitleBlock(titler1)
            pickupItems.values.forEach {
                pickupData += ItemBlock(it.product)
            }
        }
        pickupData += ControlsBlock()
        return pickupData
    }

    /**
     * Row kinds for the cart lists. The adapter's presenters are chosen per block through the
     * checkers passed in buildCartAdapter.
     */
    class NoProcessItemsBlock(val titleResId: Int, val imageResId: Int) : CartBlock
    class TitleBlock(
        val titleResId: Int,
        val textSize: Float = 12f,
        val textGravity: Int = 0
    ) : CartBlock

    open class ItemBlock(val product: ProductInfo) : CartBlock
    /**
     * Also an ItemBlock, so any check for ItemBlock is true for disabled rows as well.
     */
    class DisabledItemBlock(product: ProductInfo) : ItemBlock(product)
    class ControlsBlock : CartBlock
    class RelatedItemBlock(val relatedProduct: ProductInfo) : CartBlock
    class RelatedItemPlaceholderBlock : CartBlock

    interface CartBlock

    /**
     * One presenter per row kind, each with its own layout. The controls, related and item binders
     * get this screen, and the disabled-item presenter is listed before the plain item presenter.
     */
    private fun buildCartAdapter() = CommonRecyclerViewAdapter<CartBlock>(
        emptyList(),
        CommonRecyclerViewAdapter.Presenter(NoItemsChecker, R.layout.item_cart_no_items, binder =
        NoItemsBinder),
        CommonRecyclerViewAdapter.Presenter(
            TitleChecker, R.layout.item_cart_title_block, binder = TitleBinder
        ),
        CommonRecyclerViewAdapter.Presenter(
            ControlsChecker, R.layout.item_cart_controls_block, binder = ControlsBinder(this)
        ),
        ItemPresenter(
            DisabledItemChecker, R.layout.item_cart_disabled_product
        ),
        ItemPresenter(ItemChecker, R.layout.item_common_product),
        CommonRecyclerViewAdapter.Presenter(PlaceholderChecker, R.layout.item_common_related_product_placeholder, binder = PlaceholderBinder),
        CommonRecyclerViewAdapter.Presenter(RelatedChecker, R.layout.item_common_related_product, binder = RelatedBinder(this)),
    )

    /**
     * Inner class so it can hand the enclosing CartScreen to ItemPresenterBinder. The third
     * Presenter argument is passed as null.
     */
    private inner class ItemPresenter<T : ItemBlock>(checker: (Any?) -> Boolean, layoutId: Int) :
        CommonRecyclerViewAdapter.Presenter<T>(checker, layoutId, null, ItemPresenterBinder(this@CartScreen))

    /**
     * Declaration order sets the pager page index: Pickup is 0 and Delivery is 1.
     */
    enum class CartType {
        Pickup, Delivery
    }
}
