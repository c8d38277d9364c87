/*
 * Shows the user's orders in a two-page pager, pickup first and delivery second, where each page
 * is a RecyclerView driven by its own list adapter. createView builds the pager, then awaits the
 * orders and passes them to refillContent. refillContent splits the orders by type, and
 * getDataByFilter groups them by status into a current section and a history section with
 * collapsible blocks. The chosen tab lives in showPickupType: updateToolbar writes it on swipes
 * and toolbar taps, and the Bundle saves and restores it. The loaded orders and the collapse flags
 * are kept in fields, so a header tap rebuilds the lists without loading again.
 */
package ru.cyrafen.talvira.screens.profile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.appsflyer.AppsFlyerLib
import kotlin.reflect.KMutableProperty0
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.account.ChatScreen
import ru.cyrafen.talvira.screens.cart.CartScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.addOnPageChangeListener
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.SimpleViewPagerAdapter
import ru.cyrafen.talvira.utils.widgets.ExtPopup

class OrderListScreen : AppScreen(screenName = "OrderList", screenGroup = ScreenGroup.Orders) {

    /**
     * A no-argument Handler binds to the looper of the thread that creates the screen, and checker
     * posts itself here.
     */
    @JvmField
    val handler = Handler()
    override val botMenuItem: BotMenuItem = BotMenuItem.Account
    private lateinit var ordersPager: ViewPager
    /**
     * Set through with(); createView opens the detail screen for this order right after the pager
     * is built.
     */
    private var order: Order? = null
    /**
     * True means the pickup tab (page 0) and false the delivery tab (page 1); it is also the value
     * stored under "TabId".
     */
    private var showPickupType: Boolean = true
    private val filterPickUp = fun(it: Order) = it.isPickup
    private val filterDelivery = fun(it: Order) = it.isShipping
    /**
     * Collapse state for the history blocks, kept for the screen's lifetime and flipped through
     * property references in addCollapsibleBlock; saveState stores neither flag.
     */
    private var canceledCollapsed: Boolean = true
    private var completedCollapsed: Boolean = true
    val mapCache = HashMap<Int, Drawable>()
    val networkLogoCache = HashMap<Long, Drawable>()

    private fun initPager(view: View?) {
        // The trailing !! throws when the view is null or has no order_list_pager, so ordersPager
        // is always set once this returns.
        ordersPager = view?.let { root ->
            root.findViewById<ViewPager>(R.id.order_list_pager)
                ?.also { pager ->
                    pager.addOnPageChangeListener {
                        // Page 0 is the pickup tab and page 1 the delivery tab. The toolbar and
                        // the saved tab follow the page the user swipes to. A locked pager goes back to page 0.
                        if (it != 0 && !pager.isEnabled) {
                            pager.currentItem = 0
                        } else {
                            updateToolbar(root, it == 0)
                        }
                    }.onPageSelected(if (showPickupType.not()) 1 else 0)
                    // The two adapters become the two pages in this order, which gives the page-0
                    // pickup and page-1 delivery mapping used everywhere else.
                    pager.adapter = SimpleViewPagerAdapter(
                        arrayListOf(listPickupAdapter, listDeliveryAdapter), null
                    ) { parent: ViewGroup, itemData: CommonRecyclerViewAdapter<ListItem>, _: Int ->
                        parent.inflate(R.layout.order_list_view, parent, false).apply {
                            findViewById<RecyclerView>(R.id.content)?.apply {
                                adapter = itemData
                                // No item animator, so the full notifyDataSetChanged refreshes
                                // from refillContent redraw without item animations.
                                itemAnimator = null
                                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            }
                        }
                    }
                    // Restores the saved tab; for example, a showPickupType restored as false
                    // opens the delivery page.
                    pager.currentItem = if (showPickupType.not()) 1 else 0
                }
        }!!
    }

    /**
     * Both adapters start with placeholder content from buildListAdapter, and they must be built
     * before createView calls initPager, which reads them.
     */
    private val listPickupAdapter = buildListAdapter()
    private val listDeliveryAdapter = buildListAdapter()

    // Orders are split into pickup and delivery tabs only when both kinds are present;
    // otherwise the first tab shows every order and the pager is locked.
    private fun refillContent(view: View, orders: List<Order>? = this.orders) {
        // A null or empty list falls through to isEmpty, which hides the pager and shows the empty
        // view. Example: two pickup orders and one delivery order show the switcher, and the
        // adapters get two orders and one order. Three pickup orders only hide the switcher, lock
        // the pager on page 0 and put all three on the first page, while the delivery adapter
        // keeps its stub rows.
        orders?.takeIf(List<*>::isNotEmpty)?.let { list ->
            val showSwitcher = list.any(filterDelivery) && list.any(filterPickUp)
            showTypeSwitcher(view, showSwitcher)
            if (!showSwitcher) {
                ordersPager.isEnabled = showSwitcher
                ordersPager.currentItem = 0
            }
            val filter = if (showSwitcher) filterPickUp else ({ _: Order -> true })
            getDataByFilter(list, filter)
                .let(listPickupAdapter::setData)
                .also { listPickupAdapter.notifyDataSetChanged() }
            if (showSwitcher) {
                getDataByFilter(list, filterDelivery)
                    .let(listDeliveryAdapter::setData)
                    .also { listDeliveryAdapter.notifyDataSetChanged() }
            }
        } ?: isEmpty(view)
    }

    /**
     * Output order: header 1 and the active orders, then, if anything is left, header 2, the block
     * built from other (titled as canceled, id 3) and the completed block (id 4). Example: one
     * active order and three completed ones with completedCollapsed true give five rows: header 1,
     * the active order, header 2, collapsible header 4 and the first completed order.
     */
    private fun getDataByFilter(orders: List<Order>, ordersFilter: (Order) -> Boolean): ArrayList<ListItem> {
        val active = ArrayList<OrderItem>()
        val completed = ArrayList<OrderItem>()
        val other = ArrayList<OrderItem>()

        orders.filter(ordersFilter).forEach { order ->
            Log.v("OrderListScreen", "Order #${order.orderId}/${order.displayOrderId} (type:${order.type}) [status #${order.status.statusId} ${order.status.name}]")
            // A status id that the enum does not resolve leaves status null, so that order goes to
            // other.
            val status = OrderStatusEnum.valueOf(order.status.statusId)
            // isPickup is checked before isShipping, so an order flagged as both is shown as a
            // pickup item.
            val item = when {
                order.isPickup -> PickupOrderItem(order)
                order.isShipping -> DeliveryOrderItem(order)
                else -> OrderItem(order)
            }
            when {
                status?.active == true -> active.add(item)
                status?.completed == true -> completed.add(item)
                else -> other.add(item)
            }
        }

        return ArrayList<ListItem>().apply {
            if (active.isNotEmpty()) {
                add(HeaderItem(1, R.string.order_current))
            }
            addAll(active)

            if (completed.isNotEmpty() || other.isNotEmpty()) {
                add(HeaderItem(2, R.string.order_history))
                addCollapsibleBlock(this, other, 3, R.string.order_list_canceled, this@OrderListScreen::canceledCollapsed)
                addCollapsibleBlock(this, completed, 4, R.string.order_list_completed, this@OrderListScreen::completedCollapsed)
            }
        }
    }

    // A block of more than one order gets a collapse toggle; a collapsed block shows only its first order.
    private fun addCollapsibleBlock(
        listData: ArrayList<ListItem>,
        orders: List<OrderItem>,
        id: Long,
        @StringRes titleResId: Int,
        stateVar: KMutableProperty0<Boolean>
    ) {
        // An empty group adds nothing, not even its header.
        if (orders.isEmpty()) return

        // A single-order block gets a null state and no click handler, so it has no toggle and
        // shows its one order.
        val isCollapsed = if (orders.size > 1) stateVar.get() else null
        val collapsibleItem = CollapsibleHeaderItem(id, titleResId, isCollapsed, onClick = isCollapsed?.let {
            { stateVar.set(!isCollapsed) }
        })

        listData.add(collapsibleItem)

        if (isCollapsed == false)
            listData.addAll(orders)
        else
            listData.add(orders.first())
    }

    /**
     * Returns the same instance so that it can be chained onto the constructor before navigation.
     */
    fun with(orderData: Order): OrderListScreen {
        order = orderData
        return this
    }

    override fun restoreState(bundle: Bundle) {
        // Bundle.getBoolean returns false for a missing key, so a bundle without "TabId" restores
        // the delivery tab.
        this.showPickupType = bundle.getBoolean("TabId")
    }

    override fun saveState(): Bundle? {
        return Bundle().apply {
            putBoolean("TabId", showPickupType)
        }
    }

    private var orders: List<Order>? = null
    override fun createView(): View {
        // initPager runs before any code that reads the lateinit ordersPager; reading it earlier
        // throws UninitializedPropertyAccessException.
        val view = requireActivity().inflate(R.layout.screen_order)
        activity?.apply {
            AppsFlyerLib.getInstance().trackEvent(this, "Переход в мои заказы", emptyMap())
        }
        initPager(view)
        this.order?.let {
            goTo(OrderDetailScreen().with(it))
        }
        // An early switcher visibility from deliveryAvailability; refillContent replaces it once
        // the orders arrive.
        showTypeSwitcher(view, App.data.deliveryAvailability)
        updateToolbar(view, showPickupType)
        asyncUI {
            // Kept in the field so that collapse clicks can rebuild through refillContent's
            // default argument without loading again.
            orders = App.data.orders.await()
            refillContent(view, orders)
        }
        view?.findViewById<ExtPopup>(R.id.selector)
            ?.also { popup ->
                popup.setup(ArrayList<String>().apply {
                    requireActivity().resources
                        .getStringArray(R.array.account_pages)
                        .forEach(::add)
                }, R.layout.account_spinner_item, 0)
                // Only index 1 navigates, to AccountScreen without animation; any other index is
                // ignored.
                popup.setOnItemSelectedListener { index ->
                    when (index) {
                        1 -> goTo(AccountScreen().enableAnimation(false))
                    }
                }
            }

        view.childOnClickListener(R.id.chat) {
            goTo(ChatScreen())
        }

        view.childOnClickListener(R.id.go_to_search) {
            goTo(CartScreen())
        }

        mainUI?.updateBottomBar()

        // Acts only when the delivery tab is current, so showPickupType is false and the pager
        // moves to page 0.
        view.childOnClickListener(R.id.cart_toolbar_pickup) {
            if (showPickupType.not()) {
                ordersPager.currentItem = if (showPickupType) 1 else 0
                updateToolbar(view, true)
            }
        }

        // Acts only when the pickup tab is current, so the pager moves to page 1.
        view.childOnClickListener(R.id.cart_toolbar_delivery) {
            if (showPickupType) {
                ordersPager.currentItem = if (showPickupType) 1 else 0
                updateToolbar(view, false)
            }
        }
        return view
    }

    private fun showTypeSwitcher(view: View, show: Boolean) {
        view.get(R.id.cart_toolbar).show(show)
    }

    override fun onPause() {
        super.onPause()
        // Stops the 3000 ms self-reposting loop that onResume starts with checker.run().
        handler.removeCallbacks(checker)
        // The caches are emptied on every pause, so this screen holds no drawables while it is in
        // the background.
        mapCache.clear()
        networkLogoCache.clear()
    }

    override fun onResume() {
        super.onResume()
        checker.run()
        mainUI?.requestReloadOrdersCount()
    }

    private val checker = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 3000L)
        }
    }

    private fun isEmpty(view: View) {
        ordersPager.makeGone()
        view.makeChildVisible(R.id.empty)
    }

    /**
     * The selected button is activated at full alpha and the other is dimmed to 0.5. The chosen
     * tab is written to showPickupType, which saveState persists.
     */
    fun updateToolbar(view: View, pickup: Boolean) {
        showPickupType = pickup
        view.get(R.id.cart_toolbar_pickup).let {
            it.isActivated = pickup
            it.alpha = if (pickup) 1F else 0.5F
        }
        view.get(R.id.cart_toolbar_delivery).let {
            it.isActivated = showPickupType.not()
            it.alpha = if (showPickupType) 0.5F else 1F
        }
    }

    interface ListItem

    /**
     * Open so that the pickup and delivery items can subclass it; a plain OrderItem is an order
     * that is neither pickup nor shipping.
     */
    open class OrderItem(val order: Order) : ListItem
    class PickupOrderItem(order: Order) : OrderItem(order)
    class DeliveryOrderItem(order: Order) : OrderItem(order)

    class HeaderItem(val id: Long, @StringRes val titleResId: Int) : ListItem
    class StubItem : ListItem
    /**
     * collapsedState is null for a block with no toggle, and onClick flips the screen's collapse
     * flag.
     */
    class CollapsibleHeaderItem(
        val id: Long,
        @StringRes val titleResId: Int,
        val collapsedState: Boolean? = null,
        val onClick: (() -> Unit)? = null
    ) : ListItem

    /**
     * The starting data, header 1 and five StubItems, is what a page shows before refillContent
     * first replaces it.
     */
    private fun buildListAdapter(): CommonRecyclerViewAdapter<ListItem> =
        CommonRecyclerViewAdapter<ListItem>(
            listOf<ListItem>(
                HeaderItem(1, R.string.order_current),
                StubItem(), StubItem(), StubItem(), StubItem(), StubItem()
            ),
            CommonRecyclerViewAdapter.Presenter<StubItem>(
                { it is StubItem },
                R.layout.item_order_list_stub,
                { 0L },
                { _, _, _, _ -> }
            ),
            CommonRecyclerViewAdapter.Presenter<HeaderItem>(
                { it is HeaderItem },
                R.layout.item_order_list_header_1,
                { it.id },
                { view, item, _, _ ->
                    (view as TextView).setText(item.titleResId)
                }
            ),
            CommonRecyclerViewAdapter.Presenter<CollapsibleHeaderItem>(
                { it is CollapsibleHeaderItem },
                R.layout.item_order_list_collapsible_header,
                { it.id },
                { view, item, _, _ ->
                    (view as TextView).setText(item.titleResId)
                    // Flips the block's flag, then rebuilds the lists from the stored orders
                    // through the screen's view, if there is one. For a single-order block onClick
                    // is null, and the rebuild gives the same rows.
                    view.setOnClickListener {
                        item.onClick?.invoke()
                        this@OrderListScreen.view?.let { refillContent(it) }
                    }
                }
            ),
            CommonRecyclerViewAdapter.Presenter<DeliveryOrderItem>(
                { it is DeliveryOrderItem },
                R.layout.item_order_list_delivery,
                { it.order.orderId.toLong() },
                { view, item, _, _ ->
                    view.setOnClickListener {
                        // Row ids come from orderId, and a tap opens the detail screen for that
                        // row's order.
                        goTo(OrderDetailScreen().with(item.order))
                    }
                }
            ),
            CommonRecyclerViewAdapter.Presenter<PickupOrderItem>(
                { it is PickupOrderItem },
                R.layout.item_order_list_pickup,
                { it.order.orderId.toLong() },
                { view, item, _, _ ->
                    view.setOnClickListener {
                        goTo(OrderDetailScreen().with(item.order))
                    }
                }
            ),
            CommonRecyclerViewAdapter.Presenter<OrderItem>(
                { it is OrderItem },
                R.layout.item_order_list_simple,
                { it.order.orderId.toLong() },
                { view, item, _, _ ->
                    view.setOnClickListener {
                        goTo(OrderDetailScreen().with(item.order))
                    }
                }
            )
        )
}
