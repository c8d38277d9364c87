/*
 * Shows one order's details: its status and stage progress, the pickup reservation, the pickup
 * point or delivery address, the pharmacy, the customer, the products, the total, related
 * products, and a map of the pharmacy. The screen receives an Order or an id through with(). It
 * keeps both across saveState and restoreState, as a Gson JSON string and an int, and createView
 * draws the layout, reloading by id when one is set. fillOrderLayout redraws everything; it runs
 * after every load and from the checker runnable, which polls the order each minute while the
 * screen is resumed and the status is New, Approved or Ready. The map fragment is attached on the
 * first fill or on resume and detached in onPause, and the map field records whether one is
 * attached.
 */
package ru.cyrafen.talvira.screens.profile

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import java.text.SimpleDateFormat
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.MATCH_PARENT
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ApiEntity
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.account.ChatScreen
import ru.cyrafen.talvira.screens.cart.ShoppingCartScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.ui.StepProgressView
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.humanReformatDateString
import ru.cyrafen.talvira.utils.humanReformatMinutes
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.ofIntDp
import ru.cyrafen.talvira.utils.parseDate
import ru.cyrafen.talvira.utils.setAsyncOnClickListener
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.widgets.fillNetworkLayoutData
import ru.cyrafen.talvira.utils.widgets.fillPharmacyLayoutData

class OrderDetailScreen : AppScreen(name = "OrderDetailScreen", group = ScreenGroup.Orders) {
    /**
     * Serves as the view tag on the stage layout that initLayout inflates, so a refill can find
     * that layout and replace it.
     */
    private val TAG = "OrderDetailScreen"

    override val botMenuItem: BotMenuItem = BotMenuItem.Account

    /**
     * Set by with(Int) or restored from the bundle; when it is non-null, every reload path fetches
     * the order by this id.
     */
    private var orderId: Int? = null
    /**
     * The last order shown; it is replaced after each successful load and serialized to JSON in
     * saveState.
     */
    private var orderData: Order? = null
    /**
     * Non-null only while a map fragment is attached; onPause clears it so that onResume and
     * fillOrderLayout know to attach a new one.
     */
    private var map: SupportMapFragment? = null

    /**
     * Returns this so the call can be chained onto the constructor before the screen is opened.
     */
    fun with(order: Order): OrderDetailScreen {
        orderData = order
        return this
    }

    fun with(orderId: Int): OrderDetailScreen {
        this.orderId = orderId
        return this
    }

    override fun restoreState(bundle: Bundle) {
        if (bundle.containsKey("OrderData"))
            orderData = Gson().fromJson(bundle.getString("OrderData"), Order::class.java)
        // Bundle.getInt yields 0 for a missing key, so takeIf turns both a missing id and any
        // non-positive id into null.
        orderId = bundle.getInt("OrderId").takeIf { it > 0 }
    }

    override fun saveState(): Bundle? {
        return Bundle().apply {
            orderId?.let { putInt("OrderId", it) }
            orderData?.let { putString("OrderData", Gson().toJson(it)) }
        }
    }

    override fun createView(): View {
        val view = requireActivity().inflate(R.layout.screen_order_detail)
        // Starts with the progress indicator shown and the content hidden; configure calls
        // isUpdate(view, false) to swap them once an order has been drawn.
        isUpdate(view, true)

        // Id path: fetch the order and draw it, then restart the checker so it sees the fresh
        // status; it runs immediately only when the screen is already resumed, because onResume
        // starts it otherwise.
        orderId?.let {
            asyncUI {
                App.data.loadOrderById(it).await()?.let { orderData ->
                    this@OrderDetailScreen.orderData = orderData
                    fillOrderLayout(orderData, view)
                    handler.removeCallbacks(checker)
                    if (isResumed) checker.run()
                }
            }
        }
        // Object path: draw the given order at once, then refresh it from the server if an id is
        // also known; when both are set, this block and the one above each fetch the order.
        orderData?.let {
            fillOrderLayout(it, view)
            asyncUI {
                orderId?.let { id ->
                    App.data.loadOrderById(id).await()?.let { order ->
                        this@OrderDetailScreen.orderData = order
                        fillOrderLayout(order, view)
                    }
                }
            }
        }

        view.childOnClickListener(R.id.back_button) {
            goBack()
        }

        view.childOnClickListener(R.id.chat) {
            goTo(ChatScreen())
        }

        return view
    }

    private fun fillOrderLayout(order: Order, view: View?) {
        //настройка информации по этапам заказа
        view?.findViewById<LinearLayout>(R.id.content)?.apply {
            initLayout(order.isPickup, this)
        }

        //настройка содержимого блока со списком сопутствующих товаров
        view?.findViewById<RecyclerView>(R.id.related_products_list)?.apply {
            // The same adapter instance is reattached on every fill, so related products that have
            // already loaded stay visible.
            adapter = relatedProductsAdapter
            layoutManager = GridLayoutManager(context, 2)
        }

        //общая конфигурация
        configure(view, order)

        view?.findViewById<ViewGroup>(R.id.map)?.apply {
            makeVisible()

            // Attaches a map fragment only when none is attached, so repeated fills from polling
            // do not stack fragments.
            if (map == null) {
                SupportMapFragment.newInstance().also {
                    @Suppress("DEPRECATION")
                    childFragmentManager.beginTransaction().add(R.id.map, it).commit()
                    setupMap(it, order)

                    map = it
                }
            }
        }

        // The static image is centred on the pharmacy coordinates and sized to the screen width
        // minus 32dp by 200dp; its pin text shows the order amount.
        view?.findViewById<ViewGroup>(R.id.static_map)?.apply {
            makeVisible()

            findViewById<TextView>(R.id.static_map_pin_text)
                    ?.apply {
                        text = context.formatPrice(order.amount)
                    }

            findViewById<ImageView>(R.id.static_map_image)
                    ?.apply {
                        val url = getString(R.string.google_map_static_uri_order_detail,
                                order.pharmacy.latitude.toString(),
                                order.pharmacy.longitude.toString(),
                                getString(R.string.maps_key),
                                resources.displayMetrics.widthPixels - 32.ofIntDp(),
                                200.ofIntDp()
                        )

                        Glide.with(context)
                                .load(Uri.parse(url))
                                .into(this)
                    }
        }
    }

    /**
     * Inflates the pickup layout with two stages, or the delivery layout with three stages at 0,
     * 0.5 and 1 along the step bar, and inserts it as the first child of the content layout.
     */
    private fun initLayout(isPickup: Boolean, contentView: LinearLayout) {
        val layoutData: View = if (isPickup) {
            requireActivity().inflate(R.layout.layout_order_detail_pickup).also {
                //настройка стилей блока с этапами заказа
                it.findViewById<StepProgressView>(R.id.step_progress_block)?.apply {
                    val dotLabels = listOf(
                            0f to R.string.order_status_collecting,
                            1f to R.string.order_status_ready_for_pickup)

                    setDotsResId(*dotLabels.toTypedArray())
                }
            }
        } else {
            requireActivity().inflate(R.layout.layout_order_detail_delivery).also {
                //настройка стилей блока с этапами заказа
                it.findViewById<StepProgressView>(R.id.step_progress_block)?.apply {
                    val dotLabels = listOf(
                            0f to R.string.order_status_collecting,
                            0.5f to R.string.order_status_gave_deliverer,
                            1f to R.string.order_status_delivered
                    )

                    setDotsResId(*dotLabels.toTypedArray())
                }
            }
        }

        // Removing the view tagged with TAG first keeps exactly one stage layout when the order is
        // drawn again.
        contentView.findViewWithTag<View>(TAG)?.let { contentView.removeView(it) }
        layoutData.tag = TAG
        contentView.addView(layoutData, 0)
        // These layout params are set after addView, so they replace whatever params addView
        // assigned.
        layoutData.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        //настройка стилей блока с этапами заказа
        layoutData.findViewById<StepProgressView>(R.id.step_progress_block)?.apply {
            val dotLabels = if (isPickup) listOf(
                    0f to R.string.order_status_collecting,
                    1f to R.string.order_status_ready_for_pickup
            ) else listOf(
                    0f to R.string.order_status_collecting,
                    0.5f to R.string.order_status_gave_deliverer,
                    1f to R.string.order_status_delivered
            )

            setDotsResId(*dotLabels.toTypedArray())
        }
    }

    private fun configure(view: View?, order: Order) {
        // Any type other than the literal delivery is treated as pickup. The confirmation-time
        // block below checks for the literal pickup, so an unrecognised type counts as pickup here
        // but shows no confirmation time.
        val isPickup = order.type != "delivery"
        view?.findViewById<TextView>(R.id.title)?.apply {
            text = getString(R.string.order_detail_title, order.displayOrderId)
        }

        //конфигурация блока: надпись с id заказа
        val osc = OrderStatusEnum.Companion.valueOf(order.status.statusId)

        view?.findViewById<View>(R.id.order_status_block)?.apply {
            findViewById<TextView>(R.id.order_number)?.apply {
                text = order.displayOrderId
                updateTypeface()
            }
            findViewById<TextView>(R.id.order_status_description)?.apply {
                text = order.status.description
                updateTypeface()
            }

            val informationBlock = this[R.id.order_number_information_block]
            // Both views are asserted non-null, so the status block layout must contain them.
            val stepProgressBlock = findViewById<StepProgressView>(R.id.step_progress_block)!!
            val orderStatus = findViewById<TextView>(R.id.order_status)!!
            // Maps status to a percentage: Approving 0, New or Approved 25, Ready 100 for pickup
            // or 50 for delivery, and Completed 100 for delivery only. For example, a delivery
            // order in Ready shows a half-filled bar with the courier icon.
            when (osc) {
                OrderStatusEnum.New,
                OrderStatusEnum.Approved -> {

                    informationBlock.makeVisible()
                    stepProgressBlock.makeVisible()
                    orderStatus.makeGone()

                    stepProgressBlock.setProgress(25)
                    findViewById<ImageView>(R.id.order_status_image)?.setImageResource(R.drawable.ic_order_status_icon_make_package)
                }
                OrderStatusEnum.Approving -> {
                    informationBlock.makeVisible()
                    stepProgressBlock.makeVisible()
                    orderStatus.makeGone()

                    stepProgressBlock.setProgress(0)
                    findViewById<ImageView>(R.id.order_status_image)?.setImageResource(R.drawable.ic_order_status_icon_make_package)
                }
                OrderStatusEnum.Ready -> {
                    informationBlock.makeVisible()
                    stepProgressBlock.makeVisible()
                    orderStatus.makeGone()

                    if (isPickup) {
                        stepProgressBlock.setProgress(100)
                        findViewById<ImageView>(R.id.order_status_image)?.setImageResource(R.drawable.ic_order_status_icon_ready_for_pickup)
                    } else {
                        stepProgressBlock.setProgress(50)
                        findViewById<ImageView>(R.id.order_status_image)?.setImageResource(R.drawable.ic_order_status_icon_courier_take)
                    }
                }
                OrderStatusEnum.CancelledAndProcessed -> {
                    informationBlock.makeGone()
                    stepProgressBlock.makeGone()
                    findViewById<ImageView>(R.id.order_status_image)?.setImageResource(R.drawable.ic_order_status_icon_canceled_by_user)
                    orderStatus.makeVisible()

                    orderStatus.apply {
                        text = order.status.name
                        // The colour comes from the server as a string and is parsed with
                        // Color.parseColor, which accepts forms such as #RRGGBB.
                        setTextColor(Color.parseColor(order.status.color))
                    }
                }
                OrderStatusEnum.Cancelled,
                OrderStatusEnum.CancelledByPharmacy,
                OrderStatusEnum.CancelledByPharmacy2,
                OrderStatusEnum.CancelledAndProcessed2 -> {

                    informationBlock.makeGone()
                    stepProgressBlock.makeGone()
                    findViewById<ImageView>(R.id.order_status_image)?.apply {
                        if (isPickup) setImageResource(R.drawable.ic_order_status_icon_canceled_by_pharmacy_itself)
                        else setImageResource(R.drawable.ic_order_status_icon_canceled_by_pharmacy)
                    }

                    // Only pickup orders get the repeat link. For delivery the listener is
                    // cleared, because this same view is refilled on each poll.
                    findViewById<TextView>(R.id.repeat_canceled_order)?.apply {
                        if (!isPickup) {
                            makeGone()
                            setOnClickListener(null)
                        } else {
                            makeVisible()
                            setAsyncOnClickListener {
                                App.data.loadRepeatOrderDetail(order).await()?.let {
                                    goTo(ShoppingCartScreen(it))
                                }
                            }
                        }
                    }
                    orderStatus.makeVisible()
                    orderStatus.apply {
                        text = order.status.name
                        setTextColor(Color.parseColor(order.status.color))
                    }
                }
                OrderStatusEnum.Completed -> {
                    if (isPickup) {
                        stepProgressBlock.makeGone()
                    } else {
                        stepProgressBlock.makeVisible()
                        stepProgressBlock.setProgress(100)
                    }

                    informationBlock.makeGone()
                    orderStatus.makeGone()
                    findViewById<ImageView>(R.id.order_status_image)?.setImageResource(R.drawable.ic_order_status_icon_completed)
                }
                else -> {

                }
            }
        }

        //номер заказа и резервирование для самовывоза
        if (isPickup) {
            // For pickup, the order number and status description are written again before the
            // reservation and confirmation blocks are set up.
            view?.findViewById<View>(R.id.order_status_block)?.apply {
                findViewById<TextView>(R.id.order_number)?.apply {
                    text = order.displayOrderId
                    updateTypeface()
                }
                findViewById<TextView>(R.id.order_status_description)?.apply {
                    text = order.status.description
                    updateTypeface()
                }
            }
            //конфигурация резервирования
            view?.findViewById<View>(R.id.reservation_block)?.apply {
                // The reservation shows when the order is Ready, or when it is New, Approving or
                // Approved and has no extended pickup point.
                if (osc == OrderStatusEnum.Ready || (order.extendedPickup == null && (osc == OrderStatusEnum.New || osc == OrderStatusEnum.Approving || osc == OrderStatusEnum.Approved))) {
                    val reservedTill = order.reservationEndsAt
                    if (reservedTill != null && reservedTill.isNotBlank()) {
                        makeVisible()
                        val endTime = parseDate(reservedTill).time
                        val startTime = parseDate(order.createdAt).time

                        findViewById<TextView>(R.id.order_reserved_till_date)?.apply {
                            // An end string that contains 00:00 is shown as a date only; any other
                            // end string is shown as time plus date.
                            if (reservedTill.contains("00:00")) {
                                text = SimpleDateFormat("dd.MM.yyyy").format(endTime)
                            } else {
                                text = SimpleDateFormat("HH:mm dd.MM.yyyy").format(endTime)
                            }
                        }
                        // The bar length is the whole reservation in milliseconds and the progress
                        // is the time remaining, so the bar shrinks over time. For example, a
                        // 24-hour reservation checked 6 hours after creation gets max 86400000 and
                        // progress 64800000.
                        findViewById<ProgressBar>(R.id.reservation_period_timeline)?.apply {
                            max = (endTime - startTime).toInt()
                            progress = (endTime - System.currentTimeMillis()).toInt()
                        }

                    } else {
                        makeGone()
                    }
                    // The order number is made visible whenever this status branch applies, even
                    // when the reservation block was hidden because the end time was blank.
                    view?.findViewById<TextView>(R.id.order_number)?.apply {
                        visibility = View.VISIBLE
                        text = order.displayOrderId
                    }
                } else {
                    makeGone()
                }
            }

            // Конфигурация OutOfTurn
            view.childShow(R.id.out_of_turn_container, order.pharmacy.outOfTurn == true)
            // Конфигурация времени подтверждения заказа
            view?.findViewById<View>(R.id.confirmation_time_block)?.let {
                // Confirmation time shows only for type pickup, in New, Approving or Approved, and
                // when the pharmacy reports a non-zero number of minutes.
                if (order.type == "pickup" &&
                    (osc == OrderStatusEnum.New || osc == OrderStatusEnum.Approving || osc == OrderStatusEnum.Approved) &&
                            order.pharmacy.orderConfirmationTime != 0) {
                    it.makeVisible()
                    view?.findViewById<TextView>(R.id.confirmation_time)?.apply {
                        text = context.humanReformatMinutes(order.pharmacy.orderConfirmationTime)
                    }
                } else {
                    it.makeGone()
                }
            }
        }

        //настройка отображения пункта выдачи
        order.extendedPickup?.let {
            fillNetworkLayoutData(view, it)

            val extendedPickup = it
            if(osc == OrderStatusEnum.Ready){
                view.makeChildVisible(R.id.provider_block_warning)
                // In Ready, the label gets the pickup point's title appended after a space.
                view?.findViewById<TextView>(R.id.order_number_label)?.text = getString(R.string.order_detail_number_for_pickup) + ' ' + extendedPickup.title
            }else {
                view?.findViewById<TextView>(R.id.order_number_label)?.setText(R.string.order_detail_number_for_pickup)
                view.makeChildGone(R.id.provider_block_warning)
            }

            // These three statuses show the pickup point's expected delivery date; every other
            // status hides that block.
            val afterOrderConfirmationStatuses = setOf(OrderStatusEnum.New, OrderStatusEnum.Approving, OrderStatusEnum.Approved)
            if(osc in afterOrderConfirmationStatuses) {
                view.makeChildVisible(R.id.delivered_at_block)
                view?.findViewById<TextView>(R.id.order_deliver_date)?.apply {
                    text = context.humanReformatDateString(order.deliveryAt)
                }
            }else{
                view.makeChildGone(R.id.delivered_at_block)
            }
        }

        //настройка отображения адреса доставки
        order.deliveryInfo?.let { delivery ->
            order.deliveryProvider?.apply {
                fillNetworkLayoutData(view, this)
            }

            // The city, address, date and price views are filled only when a delivery type is
            // present.
            delivery.deliveryType?.let { deliveryType ->
                view?.findViewById<TextView>(R.id.order_delivery_city)?.apply {
                    text = delivery.city
                }

                view?.findViewById<TextView>(R.id.delivery_type_text)?.apply {
                    text = deliveryType.title
                }
                view?.findViewById<TextView>(R.id.delivery_type_date)?.apply {
                    text = context.humanReformatDateString(deliveryType.deliveryDate, R.plurals.date_range_in_days_with_date)
                    updateTypeface()
                }
                view?.findViewById<TextView>(R.id.delivery_type_price)?.apply {
                    text = context.formatPrice(deliveryType.price, R.string.common_price_single_plus)
                    updateTypeface()
                }

                view?.findViewById<RecyclerView>(R.id.delivery_address_view)?.apply {
                    val stringList = ArrayList<Pair<Int, String>>()
                    val headerSet = HashSet<Int>()
                    // A local extension that skips null fields. Its listener runs before the entry
                    // is appended, so stringList.size at that moment is the index the entry is
                    // about to take.
                    fun Any?.add(@StringRes title: Int, listener: ((value: String) -> Unit)? = null) {
                        if (this != null) {
                            listener?.invoke(this.toString())
                            stringList.add(title to this.toString())
                        }
                    }
                    // улица и комментарий занимают всю строку
                    delivery.street.add(R.string.delivery_title_street) {
                        headerSet.add(stringList.size)
                    }
                    delivery.number.add(R.string.delivery_title_house)
                    delivery.building.add(R.string.delivery_title_housing)
                    delivery.flat.add(R.string.delivery_title_flat)
                    delivery.entrance.add(R.string.delivery_title_entrance)
                    delivery.floor.add(R.string.delivery_title_floor)
                    delivery.intercom.add(R.string.delivery_title_intercom)
                    delivery.comment.add(R.string.delivery_title_note) {
                        headerSet.add(stringList.size)
                    }

                    adapter = SimpleRecyclerViewAdapter(
                            stringList,
                            R.layout.address_item
                    ) { itemView, data, _, _ ->
                        (itemView as TextView).text = itemView.context.getString(data.first) + ": " + data.second
                    }
                    val layoutManager = GridLayoutManager(activity, 3)
                    // Rows recorded in headerSet span the full grid; every other item takes one of
                    // the three columns.
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                        override fun getSpanSize(position: Int): Int {
                            return if (headerSet.contains(position)) {
                                layoutManager.spanCount
                            } else {
                                1
                            }
                        }
                    }
                    setLayoutManager(layoutManager)
                }
            }
        }

        //настройка отображения данных об аптеке
        if (order.deliveryInfo == null) {
            // Pharmacy details are shown only for orders without delivery info. The holiday note
            // follows the status and is off when osc is null.
            fillPharmacyLayoutData(view, order.pharmacy, osc?.showHolidayNote ?: false)
        }

        //настройка информации о заказчике и списка товаров
        isUpdate(view, false)
        view?.findViewById<TextView>(R.id.name)?.apply {
            text = order.profile.name
        }
        view?.findViewById<TextView>(R.id.phone)?.apply {
            // Formats the phone with a mask that has ten placeholders, so a profile phone of
            // 9161234567 becomes +7 (916) 123-45-67.
            text = order
                    .profile
                    .phone
                    .asPhone("+7 (###) ###-##-##", '#')
        }
        // The email row and its title are both hidden when the email is null or empty.
        view?.findViewById<TextView>(R.id.mail)?.apply {
            order
                    .profile
                    .email
                    ?.let {
                        if (it.isNotEmpty()) {
                            text = order.profile.email
                        } else {
                            view.makeChildGone(R.id.mail_title)
                            visibility = View.GONE
                        }
                    }
                    ?: run {
                        view.makeChildGone(R.id.mail_title)
                        visibility = View.GONE
                    }
        }

        view?.findViewById<RecyclerView>(R.id.products)?.apply {
            adapter = setupAdapter(order.products)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }

        // totalCount sums unit counts, not product lines, and selects the plural form; for
        // example, two lines of 2 and 3 units give 5.
        val totalCount = order.products.map { it.count }.sum()
        view?.findViewById<TextView>(R.id.total)?.apply {
            // The delivery price, when there is one, is added to the order amount; orders without
            // a delivery type add 0.
            val orderPrice = order.amount + (order.deliveryInfo?.deliveryType?.price ?: 0.0f)
            text = resources.getQuantityString(
                    R.plurals.product_name,
                    totalCount,
                    totalCount,
                    context.formatPrice(orderPrice)
            )
            updateTypeface()
        }

        //настройка кнопки отмены или повтора заказа
        view?.findViewById<TextView>(R.id.action)?.apply {
            // is Repeat enabled
            val canRepeat = osc?.canRepeat == true

            if (canRepeat)
                setText(R.string.order_detail_repeat)
            else
                setText(R.string.order_detail_cancel)

            // canRepeat is captured when the listener is set, so the button acts on the status
            // from this fill.
            setOnClickListener {
                if (canRepeat) {
                    asyncUI {
                        App.data.loadRepeatOrderDetail(order).await()?.let {
                            goTo(ShoppingCartScreen(it))
                        }
                    }
                } else processCancelOrder(order)
            }
        }

        //загрузка сопутствующих товаров
        if (relatedProductsAdapter.data.isEmpty()) {
            asyncUI {
                val relatedProducts = App.data.getProductRelated(order.products.map { it.productId }.toList()).await()
                view.childShow(R.id.related_products_block, !relatedProducts.isNullOrEmpty())

                if (relatedProducts != null) {
                    relatedProductsAdapter.data = relatedProducts
                    relatedProductsAdapter.notifyDataSetChanged()
                }
            }
        }
    }



    /**
     * Reads activity once, so the dialog and the later cancel call use the same instance.
     */
    private fun processCancelOrder(data: Order) {
        val activity = activity

        AlertDialog.Builder(activity)
                .setTitle(R.string.order_detail_cancel_dialog_title)
                .setMessage(R.string.order_detail_cancel_dialog_message)
                .setNegativeButton(R.string.dialog_no, null)
                .setPositiveButton(R.string.dialog_yes) { _, _ ->
                    doCancelOrder(activity, data)
                }
                .show()
    }

    /**
     * Runs asynchronously: it logs a cancel event, then sends the cancel with the reason's id and
     * title, or an empty title when there is no reason. It returns without touching the UI if the
     * fragment was detached while the request ran.
     */
    private fun doCancelOrder(activity: Activity?, data: Order, reason: ApiEntity? = null) = asyncUI {
        AppsFlyerLib.getInstance().trackEvent(activity, "Отмена заказа", emptyMap())
        val isCanceled = App.data.cancelOrder(data, reason?.id, reason?.title ?: "").await()

        if (!isAdded) return@asyncUI

        // Only an explicit true counts as success; false or null shows the generic error.
        when (isCanceled) {
            true -> {
                snackBar(R.string.order_detail_cancel_success)
                goTo(OrderListScreen())
            }
            else -> snackBar(R.string.data_error)
        }
    }

    /**
     * Builds the adapter for the order's own product lines, showing each title and formatted
     * price.
     */
    private fun setupAdapter(products: ArrayList<ProductInfo>) =
            SimpleRecyclerViewAdapter(products, R.layout.order_detail_item, null) { itemView, product, _, _ ->
                itemView.findViewById<TextView>(R.id.title)?.text = product.title
                itemView.findViewById<TextView>(R.id.price)?.text = requireContext().formatPrice(product.price)
            }

    /**
     * Created once with the screen and filled later by fillOrderLayout, so its data outlives view
     * refills.
     */
    private val relatedProductsAdapter = buildRelatedProductsAdapter()
    private fun buildRelatedProductsAdapter(): CommonRecyclerViewAdapter<ProductInfo> = CommonRecyclerViewAdapter(
        emptyList(),
        CommonRecyclerViewAdapter.StrictPresenter<ProductInfo>(
            { it is ProductInfo },
            R.layout.item_common_related_product
        ) { itemView, product, _, _ ->
            itemView.findViewById<TextView>(R.id.title)?.text = product.title
            itemView.findViewById<TextView>(R.id.price)?.text = requireContext().formatPrice(product.price)
        }
    )

    /**
     * Centres the camera on the pharmacy and adds a marker whose icon has the order amount drawn
     * on it.
     */
    private fun setupMap(map: SupportMapFragment, order: Order) {
        map.getMapAsync { googleMap ->
            val pharmacyLocation = LatLng(order.pharmacy.latitude, order.pharmacy.longitude)

            //компоновка bitmap с иконой и текстом - ценой заказа
            var mapIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_map_marker)

            // Decoded resources are immutable, so a mutable ARGB_8888 copy is made to draw on and
            // the original is recycled.
            val bmp = mapIcon.copy(Bitmap.Config.ARGB_8888, true)
            mapIcon.recycle()
            mapIcon = bmp

            val canvas = Canvas(mapIcon)

            val price = requireContext().formatPrice(order.amount)

            val textPaint = Rect()
            val paint = Paint()
            // Multiplying by scaledDensity makes the 12sp text size follow the user's font scale.
            paint.textSize = 12f * resources.displayMetrics.scaledDensity
            // On API 19 a bundled Roboto Medium asset is loaded; every other version uses bold
            // sans-serif.
            paint.typeface = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                Typeface.createFromAsset(requireActivity().assets, "fonts/roboto_medium.ttf")
            else
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            paint.color = Color.BLACK
            paint.getTextBounds(price, 0, price.length, textPaint)

            // The price is drawn only if it is narrower than the icon, centred horizontally with
            // its baseline at the vertical middle; a wider price leaves the icon bare.
            if (textPaint.width() < canvas.width) {
                canvas.drawText(price, canvas.width / 2f - textPaint.width() / 2, canvas.height / 2f, paint)
            }

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pharmacyLocation, MAP_ZOOM))

            //добавление метки на карту
            googleMap.setOnMapLoadedCallback {
                val markerOptions = MarkerOptions()
                        .position(pharmacyLocation)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(mapIcon))
                googleMap.addMarker(markerOptions)
            }
        }
    }

    /**
     * The zoom level used when centring the camera on the pharmacy.
     */
    private val MAP_ZOOM = 17f

    override fun onResume() {
        super.onResume()

        // Reattaches the map fragment that onPause removed, but only when an order is known.
        orderData?.takeIf { map == null }?.let { order ->
            view?.findViewById<ViewGroup>(R.id.map)?.let { view ->
                view.makeVisible()

                // A new map fragment is attached on resume when none is attached, matching the removal in onPause.
                SupportMapFragment.newInstance().also {
                    @Suppress("DEPRECATION")
                    childFragmentManager.beginTransaction().add(R.id.map, it).commit()
                    setupMap(it, order)

                    map = it
                }
            }
        }

        // Starts polling; the first run reloads the order at once if its status is one that is
        // polled.
        checker.run()
    }

    override fun onPause() {
        // The map fragment is removed on every pause and map is reset to null, which lets onResume
        // attach a fresh one.
        map?.let {
            @Suppress("DEPRECATION")
            childFragmentManager.beginTransaction().remove(it).commit()
            it.onExitAmbient()
        }
        map = null
        super.onPause()
        // Dropping all handler messages stops the checker until the next resume.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the screen.
     */
    private val handler: Handler = Handler()
    /**
     * Polls the order while its status can still change in the expected flow, and stops by itself
     * otherwise.
     */
    private val checker = object : Runnable {
        override fun run() {
            val order = orderData ?: return
            val osc = OrderStatusEnum.Companion.valueOf(order.status.statusId)
            // New, Approved and Ready reschedule after 60 seconds. Any other status, including
            // Approving and an unrecognised one, clears pending runs and stops polling.
            val wait = when (osc) {
                OrderStatusEnum.New, OrderStatusEnum.Approved -> 60000L
                OrderStatusEnum.Ready -> 60000L
                else -> {
                    handler.removeCallbacksAndMessages(null)
                    return
                }
            }

            // The reload is launched before the next run is posted, so each tick fetches once and
            // schedules the next tick whatever the fetch returns.
            asyncUI {
                orderId?.let { orderId ->
                    App.data.loadOrderById(orderId).await()?.let {
                        orderData = it
                        fillOrderLayout(it, view)
                    }
                }
            }
            handler.postDelayed(this, wait)
        }
    }

    /**
     * When flag is true, shows the progress indicator and hides the content; when false, does the
     * reverse.
     */
    private fun isUpdate(view: View?, flag: Boolean) {
        view.childShow(R.id.content, !flag)
        view.childShow(R.id.progress, flag)
    }

    /**
     * Copies mask characters as they are and replaces each maskChar with the next character of the
     * string in order. The string needs at least as many characters as the mask has placeholders,
     * and any characters beyond that are dropped.
     */
    private fun String.asPhone(mask: String, maskChar: Char): String {
        var output = ""
        var i = 0
        for (m in mask) {
            if (m == maskChar) {
                output += this.toCharArray()[i]
                i++
            } else {
                output += m
            }
        }

        return output
    }

    /**
     * If there is no previous screen to return to, opens the order list instead and reports the
     * back press as handled.
     */
    override fun onBackPressed(): Boolean {
        return if (parent?.lastScreen != null) {
            super.onBackPressed()
        } else {
            goTo(OrderListScreen())
            true
        }
    }
}
