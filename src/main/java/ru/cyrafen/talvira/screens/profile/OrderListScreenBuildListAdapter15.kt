/*
 * Binds one pickup-order row of the order list: order number, status icon and badge, product count
 * with total price, creation date, booking deadline, pickup point title and logo, and a static map
 * thumbnail. The adapter calls it with the row view, itself, the position and the item. The status
 * enum is resolved once and reused by the status text, the badge, the booking block and the
 * reserved title and icon. Pickup logos and map images are first looked up in the screen's
 * networkLogoCache and mapCache. On a cache miss, Glide listeners receive this binder, the adapter
 * and the index. Every view lookup goes through findViewById with ?.let, so a layout without a
 * given view skips that part.
 */
package ru.cyrafen.talvira.screens.profile

import android.net.Uri
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.ofIntDp
import ru.cyrafen.talvira.utils.smartReformatDateString
import ru.cyrafen.talvira.utils.updateTypeface

/**
 * Implements the four-argument bind function type so it can be handed to
 * CommonRecyclerViewAdapter. It keeps the screen for navigation, string resources and the two
 * image caches.
 */
internal class OrderListScreenBuildListAdapter15(
    private val screen: OrderListScreen
) : (View,
     CommonRecyclerViewAdapter<in OrderListScreen.PickupOrderItem>,
     Int,
     OrderListScreen.PickupOrderItem
         ) -> Unit {

    override fun invoke(
        itemView: View,
        items: CommonRecyclerViewAdapter<in OrderListScreen.PickupOrderItem>,
        index: Int,
        item: OrderListScreen.PickupOrderItem
    ) {
        val order = item.order
        // A tap opens the detail screen for this order. The analytics event is logged only while
        // the screen still has an activity attached.
        itemView.setOnClickListener {
            screen.goTo(OrderDetailScreen().with(order))
            screen.activity?.let {
                AppsFlyerLib.getInstance().trackEvent(
                    it,
                    "Нажатие на заказ в списке заказов, переход на карточку заказа",
                    mapOf()
                )
            }
        }
        itemView.findViewById<TextView>(R.id.order_number)?.let { view ->
            view.setText(screen.getString(R.string.order_item_number,
                order.displayOrderId))
            view.updateTypeface()
        }
        // Without an image URL the icon view is cleared instead.
        itemView.findViewById<ImageView>(R.id.order_status_icon)?.let { view ->
            if (order.status.imagePng3x != null) Glide.with(view.context)
                .load(order.status.imagePng3x)
                .apply(RequestOptions().centerInside())
                .into(view)
            else {
                // Cancelling any pending Glide load and dropping the drawable keeps a recycled row
                // from showing the previous order's icon.
                Glide.with(view.context).clear(view)
                view.setImageDrawable(null)
            }
        }
        // valueOf can return null, so every later use checks for null or falls through to an else
        // branch.
        val status = OrderStatusEnum.Companion.valueOf(order.status.statusId)
        itemView.findViewById<TextView>(R.id.order_status_text)?.let { view ->
            if (status != null && !status.active) {
                view.makeVisible()
                view.setText(order.status.description)
                view.updateTypeface()
            }
            else view.makeGone()
        }
        itemView.findViewById<TextView>(R.id.order_status_brief)?.let { view ->
            val (textResId, bkgResId, textColor) = when (status) {
                OrderStatusEnum.New,
                OrderStatusEnum.Approving,
                OrderStatusEnum.Approved,
                OrderStatusEnum.UserCollecting -> Triple(R.string.order_status_collecting,
                    R.drawable.background_white_solid_rounded,
                    0xFF23B250
                )
                OrderStatusEnum.Ready,
                OrderStatusEnum.UserReady -> Triple(R.string.order_status_ready,
                    R.drawable.background_white_solid_rounded,
                    0xFF23B250
                )
                OrderStatusEnum.Completed,
                OrderStatusEnum.UserCompleted -> Triple(R.string.order_status_completed,
                    R.drawable.btn_border_gray2_rounded, 0xFFFFFFFF)
                else -> Triple(R.string.order_status_canceled,
                    R.drawable.background_white_solid_rounded,
                    0xFFFF3B30
                )
            }
            view.setText(textResId)
            view.setBackgroundResource(bkgResId)
            // toInt keeps the low 32 bits, so 0xFF23B250 becomes the negative Int that
            // setTextColor expects for an opaque colour.
            view.setTextColor(textColor.toInt())
            view.updateTypeface()
        }
        // The count is the sum of all product counts, and the amount adds the delivery price or 0
        // when delivery info, type or price is null. For example, counts 2 and 3 with amount 100
        // and delivery 50 give the pair (5, formatted 150).
        val price = order.products.map(ProductInfo::count).sum().let { count ->
            val amount: Float = order.amount +
                    (order.deliveryInfo?.let {
                        it.deliveryType?.price
                    } ?: 0.0f)
            count to formatPrice(itemView.context, amount)
        }
        // The count both selects the plural form and fills its placeholder.
        itemView.findViewById<TextView>(R.id.order_product_quantity)?.let { view ->
            view.text = view.resources.getQuantityString(
                R.plurals.product_amount_as_text_price,
                price.first, price.first )
            view.updateTypeface()
        }
        itemView.findViewById<TextView>(R.id.order_price)?.let { view ->
            view.text = price.second
            view.updateTypeface()
        }
        // createdAt is parsed with a pattern that expects a numeric zone offset such as +0300. The
        // parsed date is then reformatted with the order_item_date pattern.
        itemView.findViewById<TextView>(R.id.order_date)?.let { view ->
            view.text = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.getDefault()).parse(order.createdAt).let { date ->
                DateFormat.format(screen.getString(R.string.order_item_date), date)
            }
            view.updateTypeface()
        }
        // The booking block appears only for active statuses, and the order type decides what it
        // shows.
        itemView.findViewById<View>(R.id.order_booking_status_block)?.let { view ->
            //only active orders
            if (status != null && status.active) {
                //check that order is PICKUP type and with deadLine
                val orderActualDate = order.reservationEndsAt

                // For "extendedPickup", ready statuses show reservationEndsAt and hide the block
                // if it is blank; other active statuses show deliveryAt. For "pickup", the block
                // appears only when reservationEndsAt is present. Any other type hides it.
                when(order.type) {
                    "extendedPickup"-> {
                        // The block is made visible before the inner when so the ready branch can
                        // hide it again when there is no date.
                        view.makeVisible()
                        when(status) {
                            OrderStatusEnum.UserReady,
                            OrderStatusEnum.Ready-> {
                                if(orderActualDate.isNullOrBlank()) {
                                    view.makeGone()
                                }
                                else {
                                    //we have date to show
                                    view.findViewById<TextView>(R.id.order_booking_limit_date)?.let {
                                        it.text = smartReformatDateString(orderActualDate)
                                    }
                                }
                            }
                            else -> {
                                view.findViewById<TextView>(R.id.order_booking_limit_date)?.let {
                                    it.text = smartReformatDateString(order.deliveryAt)
                                }
                            }
                        }
                    }
                    "pickup" -> {
                        if(orderActualDate.isNullOrBlank())view.makeGone()
                        else {
                            view.findViewById<TextView>(R.id.order_booking_limit_date)?.let {
                                it.text = smartReformatDateString(orderActualDate)
                            }
                            view.makeVisible()
                        }
                    }
                    else-> {
                        view.makeGone()
                    }
                }
            }else {
                view.makeGone()
            }
        }

        // The title and, below, the icon follow the same split by type and status as the booking
        // block. For any other type they keep whatever a recycled row last set.
        itemView.findViewById<TextView>(R.id.order_reserved_title)?.let {
            when(order.type) {
                "extendedPickup"-> {
                    when(status) {
                        OrderStatusEnum.UserReady,
                        OrderStatusEnum.Ready-> {
                            it.setText(R.string.order_booking_status_title)
                        }
                        else -> {
                            it.setText(R.string.order_booking_status_extented_title)
                        }
                    }
                }
                "pickup" -> {
                    it.setText(R.string.order_booking_status_title)
                }
            }
        }

        itemView.findViewById<ImageView>(R.id.order_reserved_image)?.let {
            when(order.type) {
                "extendedPickup"-> {
                    when(status) {
                        OrderStatusEnum.UserReady,
                        OrderStatusEnum.Ready-> {
                            it.setImageResource(R.drawable.ic_reservation_icon_small)
                        }
                        else -> {
                            it.setImageResource(R.drawable.ic_order_extented)
                        }
                    }
                }
                "pickup" -> {
                    it.setImageResource(R.drawable.ic_reservation_icon_small)
                }
            }
        }

        // With an extendedPickup, the row shows its title and logo. An empty logo URL gives a
        // placeholder with 2 dp padding.
        if (order.extendedPickup != null) {
            itemView.findViewById<TextView>(R.id.order_pharmacy_title)?.let {
                it.text = order.extendedPickup.title
            }
            val logoUrl = order.extendedPickup.image
            itemView.findViewById<ImageView>(R.id.order_pharmacy_image)?.let { view ->
                view.makeVisible()
                val padding = 2.ofIntDp()
                if (TextUtils.isEmpty(logoUrl)) {
                    view.setPadding(padding, padding, padding, padding)
                    view.setImageResource(R.drawable.no_image_micro)
                } else {
                    // Cached logos are keyed by the extendedPickup id, not by the order.
                    val cached = screen.networkLogoCache[order.extendedPickup.id]
                    if (cached != null) {
                        view.setPadding(padding, padding, padding, padding)
                        view.setImageDrawable(cached)
                    } else {
                        // On a cache miss the logo is loaded with a circle crop. The listener gets
                        // this binder, the URL, the pickup point, the adapter and the index.
                        Glide.with(view.context)
                            .load(logoUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .listener(NetworkLogoListener(this, logoUrl, order.extendedPickup,
                                items, index))
                            .into(view)
                    }
                }
            }
        } else {
            // Without an extendedPickup, the express pickup title and icon are used. Padding is
            // reset to zero because a recycled row may still carry the 2 dp set above.
            itemView.findViewById<TextView>(R.id.order_pharmacy_title)?.let {
                it.setText(R.string.express_pickup_title)
            }
            itemView.findViewById<ImageView>(R.id.order_pharmacy_image)?.let { view ->
                view.makeVisible()
                view.setImageResource(R.drawable.ic_express_pickup_icon)
                view.setPadding(0, 0, 0, 0)
            }
        }
        // The map URL is built from a string template with the pharmacy coordinates, a key and a
        // size of 155 by 96 dp. Any exception while building or loading it hides the whole map
        // view.
        itemView.findViewById<View>(R.id.order_mini_map)?.let { view ->
            val pharmacy = order.pharmacy
            view.makeVisible()
            try {
                val uri = Uri.parse(screen.getString(R.string.google_map_static_uri_mini_map,
                    pharmacy.latitude.toString(),
                    pharmacy.longitude.toString(),
                    screen.getString(R.string.maps_key),
                    155.ofIntDp(),
                    96.ofIntDp()))
                view.findViewById<ImageView>(R.id.order_mini_map_image)?.let {
                    view ->
                    val cached = screen.mapCache[order.orderId]
                    // Map images are cached by order id. On a miss, the image is loaded with
                    // CenterInside and then 8 px rounded corners.
                    if (cached == null) {
                        Log.d("OrderListItem", "Load map for pharm #" +
                                pharmacy.id + " " + pharmacy.title)
                        Glide.with(view.context)
                            .load(uri).listener(
                                MapImageListener(pharmacy, uri, this, order, items, index)
                            ).apply(
                                RequestOptions()
                                    .transforms(
                                        CenterInside(),
                                        RoundedCorners(8)
                                    )
                            ).let {
                                // The let returns Unit so the chain's result is not the Glide
                                // target.
                                it.into(view)
                                Unit
                            }
                    } else {
                        view.setImageDrawable(cached)
                    }
                }
            }
            catch (e: Exception) {
                Log.w("OrderListItem", "Failed to " +
                        "load map image for pharm #" +
                        pharmacy.id + " " + pharmacy.title, e)
                view.visibility = View.GONE
            }
        }
    }
}
