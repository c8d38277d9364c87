/*
 * Shows the cart as one list with delivery and pickup sections, plus a row of tabs for choosing
 * the order method. initViews wires the views and adapters, and bindViews connects them to
 * CartViewModel state, events and item lists. The adapters are created lazily through
 * CartScreenFactory objects that differ only by an integer selector. updateScrollIndicators works
 * out whether each section header is off screen and posts the result to a hint runnable. A swipe
 * helper with a trash-icon background is created in onAttach, attached to the list in onResume and
 * detached in onPause.
 */
package ru.talvira.app.screens.cart

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewOutlineProvider

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.ScreenParams

import unnamed.AppBarOffsetListener
import unnamed.AppServices
import unnamed.BindingViewHolder
import unnamed.CartClickListener
import unnamed.CartHeaderAdapter
import unnamed.CartListDecoration
import unnamed.CartProductBinding
import unnamed.CartScreenFactory
import unnamed.CartScreenObserver
import unnamed.CartSection
import unnamed.CartViewModel
import unnamed.Colors
import unnamed.CompositeAdapter
import unnamed.CpCartTabsBinding
import unnamed.DeliveryMethod
import unnamed.DeliverySectionBinding
import unnamed.DeliveryTabItem
import unnamed.DrawableLoader
import unnamed.ImageLoading
import unnamed.ImageOutlines
import unnamed.InitialCartState
import unnamed.ItemClickHandler
import unnamed.ItemSpacing
import unnamed.NavTab
import unnamed.NotificationFactory
import unnamed.Notifications
import unnamed.OrderMethod
import unnamed.OutlineProviders
import unnamed.PairArrays
import unnamed.PickupMethod
import unnamed.PickupSectionBinding
import unnamed.PickupTabItem
import unnamed.PriceFormat
import unnamed.ScreenColor
import unnamed.ScreenId
import unnamed.ScreenScrollListener
import unnamed.ScrollHintsRunnable
import unnamed.ScrollRunnable
import unnamed.SimpleItemsAdapter
import unnamed.SpacingSpec
import unnamed.StateCallback
import unnamed.SwipeBackground
import unnamed.SwipeCallback
import unnamed.SwipeHelper
import unnamed.UiUnits
import unnamed.ValueHolder
import unnamed.ViewSetup
import unnamed.ViewUtils

class CartPriceTabsScreen : AppScreen<CpCartTabsBinding>(
    CpCartTabsBinding::class.java,
    ScreenId.Cart,
    false,
    primaryColor = ScreenColor.Cart,
) {

    /**
     * Created in onAttach, which runs before onResume and onPause use it.
     */
    lateinit var swipeHelper: SwipeHelper
    /**
     * While true, updateScrollIndicators does nothing.
     */
    var tabsLocked = false

    override val bottomNavVisible: Boolean = true
    override val screenType: NavTab = NavTab.Cart

    val cartViewModel: CartViewModel by viewModels()

    /**
     * Each lazy gets its own selector, and the value is cast to a fixed type where it is used
     * (NotificationFactory, CartHeaderAdapter, CompositeAdapter, SimpleItemsAdapter). A selector
     * and its cast must therefore stay in step.
     */
    val notifierFactoryLazy = lazy(CartScreenFactory(this, 1))
    val headerAdapterLazy = lazy(CartScreenFactory(this, 2))
    val listAdapterLazy = lazy(CartScreenFactory(this, 3))
    val pickupAdapterLazy = lazy(CartScreenFactory(this, 5))
    val deliveryAdapterLazy = lazy(CartScreenFactory(this, 6))
    val tabsAdapterLazy = lazy(CartScreenFactory(this, 7))

    /**
     * A value of -1 means the section has no list position, and updateScrollIndicators then
     * reports that section as not hidden.
     */
    var pickupScrollIndex = -1
    var deliveryScrollIndex = -1

    fun getListAdapter(): CompositeAdapter {
        return listAdapterLazy.value as CompositeAdapter
    }

    /**
     * Returns null while there is no state yet or no method is chosen. Any other method maps to
     * the same strings that selectTab sends to analytics.
     */
    fun getOrderMethodName(): String? {
        val orderMethod = cartViewModel.state.value?.orderMethod
        return when (orderMethod) {
            DeliveryMethod -> "delivery"
            PickupMethod -> "pickup"
            null -> null
        }
    }

    fun getHeaderAdapter(): CartHeaderAdapter {
        return headerAdapterLazy.value as CartHeaderAdapter
    }

    override fun initViews(
        b: CpCartTabsBinding,
        inflater: LayoutInflater
    ) {
        ViewSetup.applyTopInset(b.topBar, activity as MainUI?)
        val tabsList = b.tabsList
        ViewSetup.applyInsets(tabsList)
        ViewSetup.applyInsets(b.headerContainer)
        ViewSetup.applyInsets(b.footerContainer)
        ViewSetup.applyInsets(b.bannerPlaceholder)
        ViewSetup.applyInsets(b.catalogMismatchBanner)

        // Setting itemAnimator to null turns off item change animations. The decoration and the
        // adapter are the same CompositeAdapter instance.
        b.cartList.apply {
            ViewSetup.applyInsets(this)
            j(ScreenScrollListener(this@CartPriceTabsScreen, 5))
            adapter = getListAdapter()
            itemAnimator = null
            i(CartListDecoration(getListAdapter()))
        }
        getListAdapter().addClickHandler(ItemClickHandler(CartScreenFactory(this, 8)))

        b.appBar.apply {
            clipToOutline = true
            // clipToOutline makes the app bar actually cut its content to the rounded-bottom
            // outline.
            outlineProvider = OutlineProviders.roundedBottom.value as ViewOutlineProvider
            a(AppBarOffsetListener(this@CartPriceTabsScreen, 0))
        }

        tabsList.adapter = tabsAdapterLazy.value as CompositeAdapter
        // Adds 8 dp spacing between the tabs.
        ItemSpacing.apply(tabsList, SpacingSpec.of(UiUnits.dp(8)), 2)
        b.refreshBtn.setOnClickListener(CartClickListener(this, b, 0))
        b.actionDismiss.setOnClickListener(CartClickListener(this, b, 1))
    }

    fun showMethodSnackbar(
        section: CartSection,
        method: String,
    ) {
        // The notification is built for the given section, and the method name is attached as the
        // "method" parameter.
        val notification = (notifierFactoryLazy.value as NotificationFactory)
            .invoke(section)
            .withParam("method" to method)
        Notifications.show(viewScope, notification, section.sectionId(), section.product(), section.sectionId(), 16)
    }

    fun scrollListToStart() {
        val cartList = binding.cartList
        val layoutManager = cartList.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            // Posting the scroll defers it until pending layout has run. Nothing happens if the
            // layout manager is not a LinearLayoutManager.
            cartList.post(ScrollRunnable(24, this, layoutManager))
        }
    }

    fun selectTab(method: OrderMethod, source: String) {
        val position = when (method) {
            // indexOfFirst gives -1 when the tab is absent, and the position check below then
            // skips scrolling the tabs.
            DeliveryMethod -> (tabsAdapterLazy.value as CompositeAdapter).items.indexOfFirst { it is DeliveryTabItem }
            PickupMethod -> (tabsAdapterLazy.value as CompositeAdapter).items.indexOfFirst { it is PickupTabItem }
        }
        if (position >= 0) {
            binding.tabsList.n0(position)
        }
        // The switch event is tracked only when selectMethod returns true. The source ("notice",
        // for example) is sent as the "method" parameter.
        if (cartViewModel.selectMethod(method)) {
            val selectedTab = when (method) {
                DeliveryMethod -> "delivery"
                PickupMethod -> "pickup"
            }
            trackEvent(
                "switch order method",
                "selected_tab" to selectedTab,
                "method" to source,
            )
        }
    }

    fun hideMismatchBanner() {
        // The values 0 and 8 are View.VISIBLE and View.GONE. The banner is swapped for its
        // placeholder only while it is visible, so repeated calls do nothing.
        if (binding.catalogMismatchBanner.visibility == 0) {
            binding.catalogMismatchBanner.setVisibility(8)
            binding.bannerPlaceholder.setVisibility(0)
        }
    }

    // A section counts as hidden when it is scrolled out of the visible range
    // or when the middle of its header lies below the bottom of the root view.
    fun updateScrollIndicators() {
        if (tabsLocked) {
            return
        }
        val root = binding.root
        val cartList = binding.cartList
        val layoutManager = cartList.layoutManager as? LinearLayoutManager ?: return

        val firstPosition = layoutManager.b1()
        var lastPosition = layoutManager.d1()
        // With no last position reported, the range collapses to the first position.
        if (lastPosition == -1) {
            lastPosition = firstPosition
        }
        val rootHeight = root.height

        val deliveryIndex = deliveryScrollIndex
        val deliveryHidden: Boolean
        // Delivery is hidden when its index lies outside the range, or when the header-midpoint
        // test fails. Example: root height 1950, header top 1900 and height 120 gives 60 + 1900 =
        // 1960 > 1950, so the section is hidden. If the view, holder or binding cannot be found,
        // the section counts as visible.
        if (deliveryIndex != -1) {
            if (firstPosition <= deliveryIndex && deliveryIndex <= lastPosition) {
                val view = layoutManager.B(deliveryIndex)
                if (view == null) {
                    deliveryHidden = false
                } else {
                    val holder = cartList.N(view) as? BindingViewHolder
                    if (holder == null) {
                        deliveryHidden = false
                    } else {
                        val section = holder.binding as? DeliverySectionBinding
                        if (section == null) {
                            deliveryHidden = false
                        } else {
                            val header = section.header
                            val top = ViewUtils.positionIn(root, header).y
                            deliveryHidden = header.height / 2 + top > rootHeight
                        }
                    }
                }
            } else {
                deliveryHidden = true
            }
        } else {
            deliveryHidden = false
        }

        val pickupIndex = pickupScrollIndex
        // Starts at true, which covers the out-of-range case. Every other branch follows the same
        // rules as delivery, so both flags are computed alike.
        var pickupHidden = true
        if (pickupIndex != -1) {
            if (firstPosition <= pickupIndex && pickupIndex <= lastPosition) {
                val view = layoutManager.B(pickupIndex)
                if (view != null) {
                    val holder = cartList.N(view) as? BindingViewHolder
                    if (holder != null) {
                        val section = holder.binding as? PickupSectionBinding
                        if (section != null) {
                            val header = section.header
                            val top = ViewUtils.positionIn(root, header).y
                            if (header.height / 2 + top <= rootHeight) {
                                pickupHidden = false
                            }
                        } else {
                            pickupHidden = false
                        }
                    } else {
                        pickupHidden = false
                    }
                } else {
                    pickupHidden = false
                }
            }
        } else {
            pickupHidden = false
        }

        // The flags are handed to ScrollHintsRunnable through root.post, so the hints are applied
        // after the current pass.
        root.post(ScrollHintsRunnable(0, this, deliveryHidden, pickupHidden))
    }

    override fun bindViews(b: CpCartTabsBinding, state: Bundle?) {
        // Events are subscribed with this screen as the owner, whereas the LiveData below use
        // viewLifecycleOwner.
        cartViewModel.events.subscribe(this, CartScreenObserver(this, 0))

        // A holder shared with StateCallback, seeded with InitialCartState before the first state
        // arrives.
        val lastState = ValueHolder(0)
        lastState.value = InitialCartState
        cartViewModel.state.observe(viewLifecycleOwner, StateCallback(this, b, lastState, 6))

        cartViewModel.emptyCart.observe(viewLifecycleOwner, CartScreenObserver(this, 1))

        // Each item list replaces the whole data of its section adapter.
        cartViewModel.pickupItems.observe(
            viewLifecycleOwner,
            (pickupAdapterLazy.value as SimpleItemsAdapter)::replaceData
        )
        cartViewModel.deliveryItems.observe(
            viewLifecycleOwner,
            (deliveryAdapterLazy.value as SimpleItemsAdapter)::replaceData
        )
    }

    override fun generateParams(): ScreenParams {
        return ScreenParams.General(ScreenId.Cart, *PairArrays.toArray(AppServices.analyticsParams()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireContext is valid here because super.onAttach has already run.
        swipeHelper = SwipeHelper(requireContext(), 2131166404, SwipeCallback(this, 3), 4)
    }

    override fun onPause() {
        super.onPause()
        swipeHelper.detach()
    }

    override fun onResume() {
        super.onResume()
        val iconTint = requireContext().getColor(R.color.uc_red)
        // If the trash icon cannot be loaded, the method returns without attaching the swipe
        // helper.
        val icon = DrawableLoader.load(R.drawable.uc_ic_32_trash, requireContext()) ?: return
        // The icon gets bounds at its intrinsic size so that it can be drawn.
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        swipeHelper.attach(binding.cartList, SwipeBackground(icon, iconTint, 0, this))
    }

    override fun onStart() {
        super.onStart()
        // The cart is refreshed every time the screen becomes started, not just on first creation.
        cartViewModel.refresh()
    }

    companion object {

        /**
         * Handles the method strings "pickup" and "delivery" and ignores any other value. The list
         * scrolls back to the start before the tab is selected with source "notice".
         */
        @JvmStatic
        fun onNoticeMethodSelected(screen: CartPriceTabsScreen, method: String) {
            if (method == "pickup") {
                screen.scrollListToStart()
                screen.selectTab(PickupMethod, "notice")
                return
            }
            if (method == "delivery") {
                screen.scrollListToStart()
                screen.selectTab(DeliveryMethod, "notice")
            }
        }

        @JvmStatic
        fun bindProductCard(card: CartProductBinding, section: CartSection) {
            val product = section.product()
            val image = card.image
            ImageLoading.load(AppServices.imageLoader(), image, product.imageUrl, null, null, 60)
            image.outlineProvider = ImageOutlines.rounded()
            image.clipToOutline = true
            image.imageTintMode = PorterDuff.Mode.MULTIPLY
            image.imageTintList = Colors.stateList(R.color.uc_red, image.context)
            val price = card.price
            val context = price.context
            ViewUtils.setTextOrHide(price, PriceFormat.format(context, section.price()), true)
            card.title.setText(product.title)
            card.amount.setText(UiUnits.formatAmount(product.amount))
            card.subtitle.setText(product.subtitle)
            card.badge.setVisibility(if (product.hasBadge) 0 else 8)
        }
    }
}
