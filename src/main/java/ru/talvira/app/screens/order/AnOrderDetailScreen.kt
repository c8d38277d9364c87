/*
 * Base screen that shows one order's details in a list. Subclasses supply loadOrder, and reload
 * starts an OrderReloadTask on the UI coroutine builder with a 74 dp size. Rendering goes through
 * the state field, a MutableState that starts at OrderLoading; setupBinding observes it with a
 * StateRenderer bound to the view binding. Lifecycle hooks keep the shared fields in step: onStart
 * reloads and, when autoCollect is true, starts a refresh job that onStop cancels, while onResume
 * and onPause start and stop the visibility tracker. The hint popup is held in pendingPopup, which
 * showHint sets and hideHint dismisses and clears.
 */
package ru.talvira.app.screens.order

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.Call
import ru.talvira.app.MainUI
import ru.talvira.app.model.local.Text
import unnamed.ActionItemBinder
import unnamed.AdapterDelegate
import unnamed.AdapterTracker
import unnamed.AndroidUtils
import unnamed.AppState
import unnamed.ColorResolver
import unnamed.CoroutineBuilders
import unnamed.DelegatesAdapter
import unnamed.DeliveryMode
import unnamed.Dialogs
import unnamed.Dimens
import unnamed.DpConverter
import unnamed.EconomyItem
import unnamed.ErrorReporter
import unnamed.HintPopup
import unnamed.HintPopupBinder
import unnamed.HintScrollListener
import unnamed.HintState
import unnamed.InsetsHelper
import unnamed.ItemTypeCheck
import unnamed.LaunchedJob
import unnamed.LazyFactory
import unnamed.LazyRefs
import unnamed.LazyValue
import unnamed.LoyaltyItem
import unnamed.MainTab
import unnamed.MappingFunction
import unnamed.MessageKind
import unnamed.MutableState
import unnamed.ObserverAdapter
import unnamed.OrderAnalytics
import unnamed.OrderDetailAdapter
import unnamed.OrderDetailBinding
import unnamed.OrderDetailClickListener
import unnamed.OrderDetailItemBinding
import unnamed.OrderDetailLayouts
import unnamed.OrderInfo
import unnamed.OrderLoading
import unnamed.OrderNoticeItem
import unnamed.OrderPayments
import unnamed.OrderRefreshTask
import unnamed.OrderReloadTask
import unnamed.PharmacyItem
import unnamed.PopupCallback
import unnamed.PopupHandle
import unnamed.PriceFormatter
import unnamed.RecyclerInsets
import unnamed.RefreshListener
import unnamed.RepeatOrderTask
import unnamed.Screen
import unnamed.ScreenAction
import unnamed.ScreenCallback
import unnamed.ServiceLocator
import unnamed.StateRenderer
import unnamed.SwitchClickListener
import unnamed.TypedAdapterDelegate
import unnamed.ViewGeometry

/**
 * autoCollect decides whether onStart launches an OrderRefreshTask job into collectJob; the other
 * constructor arguments fix the binding class and the OrderDetail screen id.
 */
abstract class AnOrderDetailScreen(val autoCollect: Boolean) :
    AnOrderProcessingScreen<OrderDetailBinding>(OrderDetailBinding::class.java, Screen.OrderDetail) {

    final override val tab get() = MainTab.Menu

    var scrollListener: HintScrollListener? = null
    /**
     * OrderDetailByCodeScreen saves and restores this flag under the EventSent key.
     */
    var eventSent = false
    /**
     * Read by logPharmacyCall and onOrdersLoaded. While it is null, the pharmacy ids logged are
     * null and onOrdersLoaded's status check fails.
     */
    var order: ApiOrder? = null
    /**
     * Non-null while a hint popup is pending, and showHint will not open a second one then.
     * onPause dismisses the popup but keeps the reference, so showHint still treats it as pending
     * until hideHint clears it.
     */
    var pendingPopup: PopupHandle? = null

    val state = MutableState(OrderLoading.instance)

    /**
     * Each section is built lazily by LazyFactory with its own selector. listAdapter casts
     * adapterValue, so that factory must produce an OrderDetailAdapter.
     */
    val visibilityTracker: LazyValue = LazyRefs.of(LazyFactory(this, 5))
    val adapterValue: LazyValue = LazyRefs.of(LazyFactory(this, 6))
    val headerSection: LazyValue = LazyRefs.of(LazyFactory(this, 7))
    val footerSection: LazyValue = LazyRefs.of(LazyFactory(this, 8))
    val actionSection: LazyValue = LazyRefs.of(LazyFactory(this, 9))
    val navigationSection: LazyValue = LazyRefs.of(LazyFactory(this, 10))

    val listAdapter: OrderDetailAdapter
        get() = adapterValue.value as OrderDetailAdapter

    /**
     * Progress is made visible and the error view invisible before anything loads. The state
     * observer is registered last, so the renderer finds the adapter and all listeners already
     * attached, even if it runs at once with OrderLoading.
     */
    final override fun setupBinding(binding: OrderDetailBinding, inflater: LayoutInflater) {
        InsetsHelper.setupToolbar(binding.toolbar, activity as MainUI?)
        binding.progress.visibility = View.VISIBLE
        binding.bottomBar.root.setOnClickListener(OrderDetailClickListener(this, 0))
        binding.errorView.root.visibility = View.INVISIBLE
        with(binding.recycler) {
            // Asks parent views not to intercept the recycler's touch events.
            requestDisallowInterceptTouchEvent(true)
            adapter = listAdapter
            RecyclerInsets.apply(this, DpConverter.toInt(AndroidUtils.dp(16)), 6)
        }
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this, 15))
        binding.primaryButton.setOnClickListener(OrderDetailClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(OrderDetailClickListener(this, 2))
        this.state.observe(viewLifecycleOwner, ObserverAdapter(9, StateRenderer(25, binding, this)))
    }

    /**
     * Subclasses return the API call for their order, or null when they have none.
     */
    abstract suspend fun loadOrder(): Call<ApiOrder>?

    open fun onLoadError() {
        // Default error handling shows an error message through the router.
        // OrderDetailByCodeScreen closes the screen instead.
        router.showMessage(this, MessageKind.Error, MappingFunction(24))
    }

    /**
     * Together with onStart, this means the order is fetched again on every deferred resume as
     * well as on every start.
     */
    final override fun onDeferredResume() {
        reload(this)
    }

    /**
     * Adds at most one savings row, and only for orders that are ready, collecting or completed. A
     * loyalty row takes priority: with partnerId 5 and price 120f the loyalty text is added and
     * the method returns, even when economy is 30f. With no loyalty program and economy 30f,
     * EconomyItem(30f, isCompleted) is added. Zero or negative values add nothing.
     */
    fun addEconomyItems(context: Context, list: ArrayList<Any>, order: ApiOrder) {
        val status = order.status
        val isDetailedLayout = status.isReady || status.isCollecting || status.isCompleted
        val loyaltyProgram = order.loyaltyProgram
        if (isDetailedLayout) {
            val economy = order.economy
            if (loyaltyProgram != null && loyaltyProgram.partner.partnerId > 0L && loyaltyProgram.price > 0f) {
                val text = context.getString(2131951852, PriceFormatter.format(loyaltyProgram.price, false))
                list.add(LoyaltyItem(text, ScreenAction(18, loyaltyProgram, this)))
                return
            }
            if (economy != null && economy.value > 0f) {
                list.add(EconomyItem(economy.value, status.isCompleted))
            }
        }
    }

    /**
     * Builds an adapter with a single delegate. ItemTypeCheck decides which items that delegate
     * takes, and ActionItemBinder binds each row with the given click function and flag.
     */
    fun createItemAdapter(function: (Any?) -> Unit, flag: Boolean): DelegatesAdapter {
        val typeCheck = ItemTypeCheck(17)
        val binder = ActionItemBinder(1, function, this, flag)
        val delegates = arrayOf<AdapterDelegate>(
            TypedAdapterDelegate(OrderDetailLayouts.actionItem, OrderDetailItemBinding::class.java, typeCheck, binder)
        )
        return DelegatesAdapter(delegates)
    }

    /**
     * Because of the safe calls, both ids are logged as null when order or its pharmacy is null.
     */
    fun logPharmacyCall(sourceBlock: String) {
        logEvent(
            "call to pharmacy",
            "pharmacy_id" to order?.pharmacy?.id,
            "network_id" to order?.pharmacy?.pharmacyNetworkId,
            "source_block" to sourceBlock
        )
    }

    /**
     * Starts the same OrderReloadTask as reload, but passes a ScreenCallback where reload passes
     * null.
     */
    fun onCancelOrderTap() {
        logEvent("order cancel tap")
        val callback = ScreenCallback(this, 1)
        val context = requireContext()
        val size = DpConverter.toInt(AndroidUtils.dp(74))
        CoroutineBuilders.asyncUi(getLifecycleOwnerSafe(), OrderReloadTask(this, context, size, callback, null))
    }

    /**
     * Does nothing when the activity is null.
     */
    fun repeatOrder() {
        val mainActivity = activity as MainUI?
        if (mainActivity != null) {
            logEvent("repeat order")
            // With an empty cart the repeat task starts at once on the default builder. A
            // non-empty cart gets a confirm dialog instead, whose action is a ScreenAction bound
            // to the activity.
            if ((ServiceLocator.appState() as AppState).cart().count == 0) {
                CoroutineBuilders.asyncDefault(mainActivity.getLifecycleOwnerSafe(), RepeatOrderTask(this, mainActivity, null))
                return
            }
            Dialogs.showConfirm(
                mainActivity,
                Text.format(2131953082),
                Text.of(2131953081),
                null,
                ScreenAction(19, this, mainActivity),
                12
            )
        }
    }

    /**
     * Matching ignores case. A matching id gets a tint of color value 0 and is made unclickable.
     * Any other id gets a tint from a color resource and a click listener bound to the order.
     */
    fun bindOrderId(view: TextView, order: ApiOrder) {
        // Placeholder ids are shown without the copy action
        if (order.displayOrderId.contains("\u0441\u043a\u043e\u0440\u043e", ignoreCase = true)) {
            view.compoundDrawableTintList = ColorStateList.valueOf(0)
            view.isClickable = false
            return
        }
        view.compoundDrawableTintList = ColorResolver.stateList(2131099780, view.context)
        view.setOnClickListener(SwitchClickListener(24, this, order))
    }

    // Shows the hint popup under the pharmacy row when that row is visible on screen
    fun showHint(hintState: HintState, callback: PopupCallback?, action: () -> Unit): Boolean {
        // Branches on the HintState ordinal. Ordinal 0 runs the callback and the action and
        // returns false, ordinal 1 tries to anchor a popup, ordinal 2 returns false, and any other
        // ordinal reports a failure. True is returned only when a popup is already pending or a
        // new one has just been requested.
        when (hintState.ordinal) {
            0 -> {
                callback?.invoke()
                action.invoke()
                return false
            }

            1 -> {
                // Only the first PharmacyItem is used. If there is no such item, or the item at
                // that index is not a PharmacyItem, the method returns false.
                val index = listAdapter.items().indexOfFirst { it is PharmacyItem }
                if (index < 0) return false
                val item = listAdapter.get(index) as? PharmacyItem ?: return false
                val pharmacy = item.pharmacy
                // An existing popup is kept: the callback still runs and true is returned without
                // opening a second popup.
                if (pendingPopup != null) {
                    callback?.invoke()
                    return true
                }
                val manager = binding.recycler.layoutManager as? LinearLayoutManager ?: return false
                var view: View? = null
                // A row view is looked up only when index passes the layout manager's range check;
                // otherwise view stays null and the method returns false.
                if (manager.Y0() <= index && index <= manager.d1()) {
                    view = manager.B(index)
                    // A row whose top is less than 112 dp above the recycler's bottom is rejected.
                    // For example, where 112 dp is 112 px, a recycler height of 1000 and a top of
                    // 900 leave 100 < 112, so no popup is shown.
                    if (view != null && binding.recycler.height - view.top < Dimens.dpToPx(112)) {
                        view = null
                    }
                }
                if (view == null) return false
                // The popup is offset to the row's y inside the root plus 6 dp. For example, y =
                // 400 px with 6 dp = 18 px gives an offset of 418.
                val y = ViewGeometry.offsetInside(binding.root, view).y
                val offset = DpConverter.toInt(AndroidUtils.dp(6)) + y
                // The callback runs before the popup is requested. If the activity is null,
                // pendingPopup stays null but true is still returned.
                callback?.invoke()
                val mainActivity = activity as MainUI?
                pendingPopup = mainActivity?.showPopup(
                    HintPopup::class.java,
                    ScreenAction(17, this, action),
                    HintPopupBinder(offset, pharmacy, this)
                )
                return true
            }

            2 -> return false

            else -> {
                ErrorReporter.fail()
                return false
            }
        }
    }

    /**
     * Rebuilds OrderInfo with every other field copied and hintState set to NotShow. The update is
     * skipped when the state is not OrderInfo or is already NotShow. The popup is then dismissed
     * and the reference cleared, so a later showHint can open a new one.
     */
    fun hideHint() {
        val current = state.current()
        if (current is OrderInfo) {
            val notShow = HintState.NotShow
            if (current.hintState != notShow) {
                state.update(
                    OrderInfo(
                        current.order,
                        current.headerItems,
                        current.contentItems,
                        current.productItems,
                        current.footerItems,
                        notShow
                    )
                )
            }
        }
        pendingPopup?.dismiss()
        pendingPopup = null
        val listener = scrollListener
        if (listener != null) {
            binding.recycler.j0(listener)
        }
    }

    /**
     * Product ids are mapped by MappingFunction and joined with joinToString's default comma-space
     * separator, then set next to the status param.
     */
    fun logOrderProducts(order: ApiOrder) {
        setAnalyticsParams(
            OrderAnalytics.statusParam(order.status),
            "product_ids" to order.products.joinToString(transform = MappingFunction(22))
        )
    }

    /**
     * Stops the tracker that onResume started, so the tracker runs only while the screen is
     * resumed.
     */
    final override fun onPause() {
        super.onPause()
        (visibilityTracker.value as AdapterTracker).stop()
        pendingPopup?.dismiss()
    }

    final override fun onResume() {
        super.onResume()
        (visibilityTracker.value as AdapterTracker).start(listAdapter)
    }

    /**
     * Volatile, so a write from onStart or onStop is seen by any thread that reads the job.
     */
    @Volatile
    var collectJob: LaunchedJob? = null

    final override fun onStart() {
        super.onStart()
        reload(this)
        if (autoCollect) {
            collectJob = CoroutineBuilders.launchJob(getLifecycleOwnerSafe(), OrderRefreshTask(this, null, 0))
        }
    }

    final override fun onStop() {
        super.onStop()
        // Clearing the field lets the next onStart launch a fresh job.
        collectJob?.cancel(null)
        collectJob = null
    }

    companion object {
        @JvmStatic
        fun addPaymentNotices(context: Context, list: ArrayList<Any>, order: ApiOrder) {
            val isDelivery = DeliveryMode.Delivery.matches(order)
            val requiresPayment = OrderPayments.requiresPayment(order)
            val paymentKind = OrderPayments.paymentKind(order)
            val status = order.status
            if (!status.isAssemblyExpired && (status.isCollecting || status.isReady)) {
                if (requiresPayment) {
                    if (order.pharmacy.cashOnly) {
                        list.add(OrderNoticeItem(2131231516, context.getString(2131953210)))
                        return
                    }
                    list.add(OrderNoticeItem(2131231452, context.getString(2131953209)))
                    return
                }
                if (isDelivery) {
                    when (paymentKind.ordinal) {
                        0 -> list.add(OrderNoticeItem(2131231516, context.getString(2131952253)))
                        1 -> list.add(OrderNoticeItem(2131231454, context.getString(2131952279)))
                    }
                }
            }
        }

        @JvmStatic
        fun reload(screen: AnOrderDetailScreen) {
            val context = screen.requireContext()
            val size = DpConverter.toInt(AndroidUtils.dp(74))
            CoroutineBuilders.asyncUi(screen.getLifecycleOwnerSafe(), OrderReloadTask(screen, context, size, null, null))
        }
    }

}
