/*
 * Drives the cart screen: setupView wires the cart list, the order-method tabs, the app bar and
 * two action buttons. setupObservers then feeds view-model state, messages and the pickup and
 * delivery lists into them, with the view lifecycle as owner. A method switch goes through
 * onMethodSelected or selectMethodTab, which move the tab strip, ask the view model to change
 * method and log an event only when it returns true. updateAnchors works out whether two tracked
 * rows sit below the visible area and posts both flags back to the view. The swipe helper is built
 * in onAttach, attached to the list in onResume and detached in onPause.
 */
package ru.talvira.app.screens.cart

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.ScreenParams
import unnamed.AnchorVisibilityTask
import unnamed.AppBarListeners
import unnamed.BindingHolder
import unnamed.CartClickListener
import unnamed.CartInfoAdapter
import unnamed.CartItem
import unnamed.CartItemDecoration
import unnamed.CartProductBinding
import unnamed.CartScreenCallbacks
import unnamed.CartScreenProviders
import unnamed.CartState
import unnamed.CartStateObserver
import unnamed.CartTextTabsBinding
import unnamed.CartViewModel
import unnamed.DataAdapter
import unnamed.DataChangeObserver
import unnamed.DeliveryMethod
import unnamed.DeliveryTab
import unnamed.EmptyCartState
import unnamed.ItemsAdapter
import unnamed.NavigationTab
import unnamed.ObserverAdapter
import unnamed.OrderMethod
import unnamed.PickupMethod
import unnamed.PickupTab
import unnamed.PrimaryAnchorBinding
import unnamed.ProductEventFactory
import unnamed.ScreenId
import unnamed.ScreenListeners
import unnamed.ScreenName
import unnamed.ScrollTask
import unnamed.SecondaryAnchorBinding
import unnamed.SwipeBackground
import unnamed.SwipeCallbacks
import unnamed.SwipeHelper
import unnamed.ValueHolder
import unnamed.appBarOutlineProvider
import unnamed.applyInsets
import unnamed.colorStateList
import unnamed.dpToPx
import unnamed.evenSpacing
import unnamed.formatPrice
import unnamed.loadDrawable
import unnamed.positionIn
import unnamed.roundedOutlineProvider
import unnamed.setItemSpacing
import unnamed.setTextOrHide
import unnamed.setupToolbar
import unnamed.toDisplayText
import unnamed.toParamPairs

class CartTextTabsScreen : AppScreen<CartTextTabsBinding>(
    CartTextTabsBinding::class.java,
    ScreenName.Cart,
    false,
    navigationTab = NavigationTab.Cart
) {

    /**
     * Built on first access and then reused for the screen's lifetime; the cast throws
     * ClassCastException if the provider returns another type.
     */
    private val popupFactory by lazy { CartScreenProviders(this, 8).invoke() as ProductEventFactory }
    val infoAdapter by lazy { CartScreenProviders(this, 0).invoke() as CartInfoAdapter }

    lateinit var swipeHelper: SwipeHelper

    /**
     * Adapter positions of the two anchor rows; -1 means no such row, and anchorBelow then reports
     * false for it.
     */
    var primaryAnchor = -1
    var secondaryAnchor = -1
    /**
     * While true, updateAnchors returns at once without measuring anything.
     */
    var isReady = false
    val viewModel: CartViewModel by viewModels()

    val adapter by lazy { CartScreenProviders(this, 1).invoke() as DataAdapter }
    private val pickupAdapter by lazy { CartScreenProviders(this, 2).invoke() as DataAdapter }
    private val deliveryAdapter by lazy { CartScreenProviders(this, 3).invoke() as DataAdapter }
    private val tabsAdapter by lazy { CartScreenProviders(this, 4).invoke() as ItemsAdapter<*> }

    /**
     * Maps the current state's order method to the string used in events; null while no state or
     * no method has been emitted.
     */
    val currentMethod: String?
        get() {
            val tag = (viewModel.state.value as CartState?)?.orderMethod
            return when (tag) {
                DeliveryMethod -> "delivery"
                PickupMethod -> "pickup"
                null -> null
            }
        }

    override val supportsSwipe: Boolean
        get() = true
    override val screenId = ScreenId.Cart

    override fun setupView(binding: CartTextTabsBinding, inflater: LayoutInflater) {
        setupToolbar(binding.toolbar, activity as MainUI?)
        val tabsView = binding.methodTabs
        applyInsets(tabsView)
        applyInsets(binding.header)
        applyInsets(binding.footer)
        applyInsets(binding.promoCollapsed)
        applyInsets(binding.promo)
        val recyclerView = binding.cartList
        applyInsets(recyclerView)
        recyclerView.j(ScreenListeners(this, 7))
        recyclerView.adapter = adapter
        // With no item animator, data changes redraw rows without change animations.
        recyclerView.itemAnimator = null
        recyclerView.i(CartItemDecoration(adapter))
        adapter.registerAdapterDataObserver(DataChangeObserver(CartScreenProviders(this, 7)))
        val appBar = binding.appBar
        // Clipping makes the app bar's drawn content follow the shape given by
        // appBarOutlineProvider.
        appBar.clipToOutline = true
        appBar.outlineProvider = appBarOutlineProvider
        appBar.a(AppBarListeners(this, 2))
        tabsView.adapter = tabsAdapter
        // 8 dp is converted to pixels before the even spacing between tabs is built.
        setItemSpacing(tabsView, evenSpacing(dpToPx(8)))
        // Both buttons share one listener class; only the last argument, 0 or 1, tells them apart.
        binding.primaryAction.setOnClickListener(CartClickListener(this, binding, 0))
        binding.secondaryAction.setOnClickListener(CartClickListener(this, binding, 1))
    }

    override fun setupObservers(binding: CartTextTabsBinding, savedInstanceState: Bundle?) {
        // Observed with the view as owner, like the observers below.
        viewModel.methodInfoEvent.observe(viewLifecycleOwner, CartScreenCallbacks(this, 2))
        // Last rendered state, shared with the state observer between emissions
        val lastState = ValueHolder(0)
        // Seeded with EmptyCartState so the state observer starts from an empty cart rather than
        // the holder's initial 0.
        lastState.value = EmptyCartState
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(16, CartStateObserver(this, binding, lastState, 8)))
        viewModel.messages.observe(viewLifecycleOwner, ObserverAdapter(16, CartScreenCallbacks(this, 3)))
        // Each new list replaces the adapter's data as a whole; the delivery list below is handled
        // the same way.
        viewModel.pickupItems.observe(viewLifecycleOwner, ObserverAdapter(16, pickupAdapter::replaceData))
        viewModel.deliveryItems.observe(viewLifecycleOwner, ObserverAdapter(16, deliveryAdapter::replaceData))
    }

    /**
     * Strings other than pickup and delivery are ignored; for either one, the list scrolls to the
     * top before the tab is selected, and the event carries method notice.
     */
    fun onMethodSelected(method: String) {
        if (method == "pickup") {
            scrollListToStart()
            selectMethodTab(PickupMethod, "notice")
        } else if (method == "delivery") {
            scrollListToStart()
            selectMethodTab(DeliveryMethod, "notice")
        }
    }

    fun showMethodInfo(item: CartItem, method: String) {
        // Adds the method to the event built for the item, then opens the product page, passing
        // productId in both the first and last id arguments.
        val event = popupFactory.invoke(item).withParam(Pair("method", method))
        navigator.openProduct(event, item.productId, item.product, item.productId)
    }

    override fun getScreenParams(): ScreenParams {
        return ScreenParams.General(ScreenName.Cart, *toParamPairs(App.cartAnalytics()))
    }

    /**
     * The scroll is posted to the list rather than run at once, so it runs on a later turn of the
     * main thread; without a LinearLayoutManager nothing happens.
     */
    fun scrollListToStart() {
        val recyclerView = viewBinding.cartList
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        if (manager != null) {
            recyclerView.post(ScrollTask(26, this, manager))
        }
    }

    /**
     * The tab strip moves only when the adapter holds a tab of the matching type, since
     * indexOfFirst gives -1 otherwise. The event is sent only when selectMethod returns true; for
     * example, PickupMethod from onMethodSelected logs selected_tab pickup with method notice.
     */
    fun selectMethodTab(sx: OrderMethod, method: String) {
        val tabIndex = when (sx) {
            DeliveryMethod -> tabsAdapter.items.indexOfFirst { it is DeliveryTab }
            PickupMethod -> tabsAdapter.items.indexOfFirst { it is PickupTab }
        }
        if (tabIndex >= 0) {
            viewBinding.methodTabs.n0(tabIndex)
        }
        if (viewModel.selectMethod(sx)) {
            val selectedTab = when (sx) {
                DeliveryMethod -> "delivery"
                PickupMethod -> "pickup"
            }
            trackEvent("switch order method", Pair("selected_tab", selectedTab), Pair("method", method))
        }
    }

    fun hidePromo() {
        // Repeated calls change nothing once the full promo is gone; the collapsed promo appears
        // only when the full one was visible.
        if (viewBinding.promo.visibility == View.VISIBLE) {
            viewBinding.promo.visibility = View.GONE
            viewBinding.promoCollapsed.visibility = View.VISIBLE
        }
    }

    /**
     * Both flags are computed on the calling pass and handed to AnchorVisibilityTask via
     * view.post, secondary first, then primary.
     */
    fun updateAnchors() {
        if (isReady) {
            return
        }
        val view = viewBinding.root
        val recyclerView = viewBinding.cartList
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = manager.b1()
        var lastVisible = manager.d1()
        // When no last visible position is reported, the range shrinks to the first visible row
        // alone.
        if (lastVisible == -1) {
            lastVisible = firstVisible
        }
        val height = view.height

        // True when the anchor lies outside the visible range or its middle is below the root's bottom
        fun anchorBelow(position: Int, anchorOf: (Any?) -> View?): Boolean {
            if (position == -1) {
                return false
            }
            // Rows outside firstVisible..lastVisible count as below, even if they lie above the
            // screen.
            if (position !in firstVisible..lastVisible) {
                return true
            }
            // A row not laid out, a holder of another type or a binding without the anchor all
            // count as not below.
            val itemRoot = manager.B(position) ?: return false
            val holder = recyclerView.N(itemRoot) as? BindingHolder<*> ?: return false
            val anchor = anchorOf(holder.binding) ?: return false
            // Compares the anchor's middle in root coordinates: a 40 px anchor at y 1900 in a 1920
            // px root gives 20 + 1900 = 1920, not greater, so false; at y 1901 it is true.
            return anchor.height / 2 + positionIn(view, anchor).y > height
        }

        val secondaryBelow = anchorBelow(secondaryAnchor) { (it as? SecondaryAnchorBinding)?.anchorView }
        val primaryBelow = anchorBelow(primaryAnchor) { (it as? PrimaryAnchorBinding)?.anchorView }
        view.post(AnchorVisibilityTask(2, this, secondaryBelow, primaryBelow))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireContext is valid here because super.onAttach has already run, and the helper
        // exists before onResume attaches it.
        swipeHelper = SwipeHelper(requireContext(), 2131166404, SwipeCallbacks(this, 5), 4)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens, so the cart is reloaded each
        // time.
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        val color = requireContext().getColor(2131100772)
        val drawable = loadDrawable(2131231854, requireContext()) ?: return
        // Bounds match the intrinsic size so the icon draws at its natural size inside the swipe
        // background.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        swipeHelper.attach(viewBinding.cartList, SwipeBackground(drawable, color, 2, this))
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the attach in onResume, so the helper is only active while the screen is
        // resumed.
        swipeHelper.detach()
    }

    companion object {

        @JvmStatic
        fun bindProduct(binding: CartProductBinding, item: CartItem) {
            val product = item.product
            val image = binding.image
            App.imageLoader().loadImage(image, product.imageUrl)
            image.outlineProvider = roundedOutlineProvider()
            image.clipToOutline = true
            // MULTIPLY blends the tint colour into the loaded image rather than replacing its
            // pixels.
            image.imageTintMode = PorterDuff.Mode.MULTIPLY
            image.imageTintList = colorStateList(2131100772, image.context)
            val price = binding.price
            setTextOrHide(price, formatPrice(price.context, item.price), true)
            binding.title.text = product.title
            binding.details.text = toDisplayText(product.details)
            binding.manufacturer.text = product.manufacturer
            // GONE rather than INVISIBLE, so a row without a badge keeps no space for it.
            binding.badge.visibility = if (product.hasBadge) View.VISIBLE else View.GONE
        }
    }
}
