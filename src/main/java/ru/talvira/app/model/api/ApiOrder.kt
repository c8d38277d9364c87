/*
 * Models one order as the API returns it and derives display state from its raw fields. The type
 * string decides pickup versus delivery. That choice, with the payment info and status, selects an
 * online payment state, a status icon drawable and a status text. Each derived property is a
 * getter that is recomputed on every read from the current fields. The companion object holds the
 * type strings and Gson type tokens for single-order and list responses.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.ArrayList
import util.getZoneId
import ru.talvira.app.R

data class ApiOrder(
    val amount: Float,
    val amountTotal: Float,
    val assemblyStatus: ApiOrderAssemblyStatus?,
    val city: ApiCity,
    val courierInfo: ApiOrderCourierInfo?,
    val createdAt: ZonedDateTime,
    val deliveryAt: ZonedDateTime?,
    val deliveryAtText: String?,
    val deliveryInfo: ApiDeliveryInfo?,
    val deliveryProvider: ApiPharmacyNetwork?,
    val discount: Float,
    val discountCard: ApiDiscountCard?,
    val displayOrderId: String,
    val economy: ApiOrderEconomy?,
    val extendedPickup: ApiPharmacyNetwork?,
    val loyaltyProgram: ApiOrderLoyaltyProgram?,
    val notice: String?,
    val orderId: Long,
    val partner: ApiPartner?,
    val paymentInfo: ApiOrderPaymentInfo?,
    val pharmacy: ApiPharmacy,
    val products: ArrayList<ApiProductOrder>,
    val profile: ApiProfile,
    val reservationEndsAt: ZonedDateTime?,
    val reservationEndsAtText: String?,
    val status: ApiStatusOrder,
    val type: String,
    val updatedCartAmount: Float?,
    val updatedCartAmountTotal: Float?,
    val missingProducts: ArrayList<ApiProductOrder>?
) {

    /**
     * Non-delivery orders always report None. For online-paid delivery orders, a paid cancelled
     * order gives Canceled, while an unpaid cancelled one gives None.
     */
    val onlinePaymentStatus: OrderOnlinePaymentStatus
        get() {
            return if (!isDelivery) {
                OrderOnlinePaymentStatus.None
            } else {
                when {
                    paymentInfo == null ->
                        OrderOnlinePaymentStatus.None
                    paymentInfo.paymentType != "online" ->
                        OrderOnlinePaymentStatus.None
                    // This check must come before the plain isPaid branch, or a paid cancelled
                    // order would be reported as Paid.
                    paymentInfo.isPaid && status.isCancelled ->
                        OrderOnlinePaymentStatus.Canceled
                    paymentInfo.isPaid ->
                        OrderOnlinePaymentStatus.Paid
                    status.isCancelled ->
                        OrderOnlinePaymentStatus.None
                    else ->
                        OrderOnlinePaymentStatus.AwaitPayment
                }
            }
        }

    /**
     * The expired and cart-change checks win over any status id. Status ids not listed below
     * return 0, meaning no drawable.
     */
    val statusIconResId: Int
        get() {
            if (isExpired) {
                return R.drawable.ic_order_status_icon_make_package_failed_pickup
            }
            if (status.isCartCountChanged) {
                return R.drawable.ic_order_status_icon_make_package_failed_partially_pickup
            }
            if (status.isCartPriceChanged) {
                return R.drawable.ic_order_status_icon_make_package_failed_price_changed_pickup
            }
            return when (status.statusId) {
                // An order whose type matches none of the three constants is not pickup, and its
                // payment status is None, so for these ids it gets the delivery icon.
                4, 7, 9 ->
                    if (isPickup) {
                        if (status.isShipping) R.drawable.ic_order_status_icon_make_package_shipping
                        else R.drawable.ic_order_status_icon_make_package_pickup
                    } else if (onlinePaymentStatus == OrderOnlinePaymentStatus.AwaitPayment) {
                        R.drawable.ic_order_status_icon_await_payment
                    } else {
                        R.drawable.ic_order_status_icon_make_package_delivery
                    }
                8 ->
                    if (isDelivery) R.drawable.ic_order_status_icon_complete_delivery
                    else R.drawable.ic_order_status_icon_complete_pickup
                10 ->
                    if (isDelivery) R.drawable.ic_order_status_icon_courier_take
                    else R.drawable.ic_order_status_icon_ready_pickup
                11, 22 -> R.drawable.ic_order_status_icon_canceled
                // Only the extended pickup type shows the provider icon; every other type shows
                // the pharmacy one.
                12, 23, 24 ->
                    if (isExtendedPickup) R.drawable.ic_order_status_icon_canceled_by_provider
                    else R.drawable.ic_order_status_icon_canceled_by_pharmacy
                else -> 0
            }
        }

    /**
     * isExpired already requires a non-null assemblyStatus, so the let branch runs whenever the
     * order is expired.
     */
    val statusText: String
        get() {
            if (isExpired) {
                assemblyStatus?.let { return it.status }
            }
            return status.name
        }

    val zoneId: ZoneId
        get() {
            return city.timezone.getZoneId()
        }

    /**
     * Both pickup kinds count here, so delivery and pickup never overlap, because each compares
     * type against a different constant.
     */
    val isPickup: Boolean
        get() {
            return isExpressPickup || isExtendedPickup
        }

    val isDelivery: Boolean
        get() {
            return type == OrderTypeDelivery
        }

    val isExpressPickup: Boolean
        get() {
            return type == OrderTypeExpressPickup
        }

    val isExtendedPickup: Boolean
        get() {
            return type == OrderTypeExtendedPickup
        }

    val isExpired: Boolean
        get() {
            // The == true comparison treats a missing assemblyStatus as not expired. A blank or
            // null labelExpired also keeps the order unexpired.
            return status.isCollecting && assemblyStatus?.isExpired == true && !assemblyStatus.labelExpired.isNullOrBlank()
        }

    companion object {
        const val OrderTypeExpressPickup = "pickup"
        const val OrderTypeExtendedPickup = "extendedPickup"
        const val OrderTypeDelivery = "delivery"

        /**
         * An anonymous TypeToken subclass keeps the generic ApiResponse type at runtime so Gson
         * can parse the nested ApiOrder.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiOrder>>() {}

        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiOrder>>>() {}
    }
}
