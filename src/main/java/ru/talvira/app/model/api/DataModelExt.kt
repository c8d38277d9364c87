/*
 * Derives display and decision values from API models: price range, inexact-price flag and payment
 * mode of delivery options, subscription flag summaries, product searches merged with a new
 * filter, and the cart context sorted into modes, statuses and notification texts. The price
 * values build on one another: isInexactPrice reads minPriceTotal and maxPriceTotal. Cart helpers
 * accept a null response and treat it like a missing context. The result is usually a fallback
 * such as None, Empty, 0, false or the general text.
 */
package ru.talvira.app.model.api

import com.yandex.mapkit.geometry.Point
import kh.DateUtils
import kh.lazyVal
import kh.merge
import ru.talvira.app.App
import ru.talvira.app.R
import tg.ProductSorting

val ApiDeliveryTimeSlotOption.deliveryLocalDate by lazyVal {
    DateUtils.toLocalDate(deliveryDate)
}

val ApiDeliveryPartnerOptions.hasSingleVariant by lazyVal {
    timeSlots.size == 1
}

/**
 * minOf, like maxOf below, throws NoSuchElementException when timeSlots is empty, so these need at
 * least one slot.
 */
val ApiDeliveryPartnerOptions.minPriceTotal by lazyVal {
    timeSlots.minOf { it.priceTotal }
}

val ApiDeliveryPartnerOptions.maxPriceTotal by lazyVal {
    timeSlots.maxOf { it.priceTotal }
}

/**
 * Inexact when slot totals differ (300 and 450 give true) or when any single slot is itself marked
 * inexact.
 */
val ApiDeliveryPartnerOptions.isInexactPrice by lazyVal {
    (minPriceTotal != maxPriceTotal) || timeSlots.any { it.isInexactPrice }
}

val ApiDeliveryPartnerOptions.minDeliveryDate by lazyVal {
    timeSlots.minOf { it.deliveryDate }
}

/**
 * An unknown alias yields 0, which Android never uses as a resource id, so callers can treat it as
 * no icon.
 */
val ApiPaymentType.iconResId get() = when (alias) {
    "courier" -> R.drawable.ic_coin_solid_24
    "online" -> R.drawable.ic_card_solid_24
    else -> 0
}

/**
 * An empty list and a single non-online type both fall back to Courier. Two or more types give
 * OnlinePossible whatever their aliases.
 */
val ApiDeliveryPartnerOptions.paymentType get() = when {
    paymentTypes.isEmpty() -> PaymentType.Courier
    paymentTypes.size == 1 -> if (paymentTypes[0].alias == "online") PaymentType.OnlineRequired else PaymentType.Courier
    else -> PaymentType.OnlinePossible
}

/**
 * Comparing with == true makes a null flag count as disabled in this and the three properties
 * below.
 */
inline val ApiProfileSubscriptions.allEmailsEnabled get() =
    emailMarketing == true && emailOrders == true && emailArticles == true

inline val ApiProfileSubscriptions.anyEmailsEnabled get() =
    emailMarketing == true || emailOrders == true || emailArticles == true

inline val ApiProfileSubscriptions.allPushEnabled get() =
    pushMarketing == true && pushOrders == true && pushReminders == true

inline val ApiProfileSubscriptions.anyPushEnabled get() =
    pushMarketing == true || pushOrders == true || pushReminders == true

/**
 * Puts promo in the second, third and fifth constructor arguments and leaves the rest null.
 */
fun ofPromo(promo: Boolean) =
    ApiProfileSubscriptions(null, promo, promo, null, promo, null)

/**
 * Id lists are merged with the existing ones. Price bounds and withDelivery are replaced by the
 * filter's values. geoObjectId is read from App when this is called, so the current location
 * always overrides the search's own.
 */
fun ApiProductSearch.apply(newFilter: ProductFilter) = copy(
    categoryIds = merge(categoryIds, newFilter.categoryIds),
    propertyValueIds = merge(propertyValueIds, newFilter.propertyValueIds),
    mainPropertyIds = merge(mainPropertyIds, newFilter.mainPropertyIds),
    priceMin = newFilter.priceMin,
    priceMax = newFilter.priceMax,
    withDelivery = newFilter.withDelivery,
    geoObjectId = App.instance().currentGeoObjectId(),
)

/**
 * Same as the one-argument overload, plus the sorting option's text and its direction.
 */
fun ApiProductSearch.apply(newFilter: ProductFilter, sorting: ProductSorting) = copy(
    categoryIds = merge(categoryIds, newFilter.categoryIds),
    propertyValueIds = merge(propertyValueIds, newFilter.propertyValueIds),
    mainPropertyIds = merge(mainPropertyIds, newFilter.mainPropertyIds),
    priceMin = newFilter.priceMin,
    priceMax = newFilter.priceMax,
    withDelivery = newFilter.withDelivery,
    geoObjectId = App.instance().currentGeoObjectId(),
    sortingOption = sorting.option().text,
    descendingOrder = sorting.descending()
)

fun ApiUserCartResponse?.getFavoritePharmaciesAmount() =
    this?.cartContext?.activeFavoritePharmacyIds?.size ?: 0

/**
 * Order matters: useFavorites true wins over a single pharmacy, which wins over a geo object.
 * Favorites in use with one pharmacy gives AllFavorites.
 */
fun ApiUserCartResponse?.getContextMode(): ContextMode {
    return when {
        this == null || cartContext == null -> ContextMode.None
        cartContext.useFavorites == true -> ContextMode.AllFavorites
        cartContext.pharmacies?.pharmacyCount == 1 -> ContextMode.SingleFavorite
        cartContext.geoObjectId != null -> ContextMode.CityRegion
        else -> ContextMode.None
    }
}

/**
 * True only when favorites are not in use, exactly one pharmacy is set and pharmacyId is among its
 * ids.
 */
fun ApiUserCartResponse?.isSingleFavoriteModeOf(pharmacyId: Long) =
    this?.cartContext?.let { it.useFavorites != true && it.pharmacies?.pharmacyCount == 1 && pharmacyId in it.pharmacies.pharmacyIds } ?: false

fun ApiUserCartResponse?.isEnabledSearchFavoritesContext() =
    when (this.getContextMode()) {
        ContextMode.AllFavorites, ContextMode.SingleFavorite -> true
        else -> false
    }

/**
 * With useFavorites false, the explicit pharmacy list is checked. With true or null, the active
 * favorites are checked.
 */
fun ApiUserCartResponse?.isActiveFavoritePharmacy(pharmacyId: Long) =
    this?.cartContext?.let { cc ->
        if (cc.useFavorites == false)
            cc.pharmacies?.pharmacyIds?.let { pharmacyId in it } ?: false
        else
            pharmacyId in cc.activeFavoritePharmacyIds
    } ?: false


/**
 * Activeness may come from the pharmacy list, but "last" always counts activeFavoritePharmacyIds.
 */
fun ApiUserCartResponse?.isLastActiveFavoritePharmacy(pharmacyId: Long) =
    isActiveFavoritePharmacy(pharmacyId) && this?.cartContext?.activeFavoritePharmacyIds?.size == 1

/**
 * The empty-cart check comes first, so an empty cart is Empty whatever its delivery flags say.
 */
fun ApiUserCartResponse?.status() = when {
    this == null -> CartStatus.Empty
    cart.isEmpty() -> CartStatus.Empty
    isDeliveryAvailable -> CartStatus.DeliveryAvailable
    isDeliveryPossible -> CartStatus.DeliveryPartiallyAvailable
    else -> CartStatus.DeliveryNotAvailable
}

// With favorites in use, a single active favorite counts as the single-favorite case
fun ApiUserCartResponse?.chooseNotificationText(general: CharSequence, searchInCity: CharSequence, searchInSingleFavorite: CharSequence, searchInMultipleFavorites: CharSequence) =
    if (this?.cartContext == null) general
    else if (cartContext.useFavorites == true && getFavoritePharmaciesAmount() != 1) searchInMultipleFavorites
    else if (cartContext.useFavorites == true || cartContext.pharmacies?.pharmacyCount == 1) searchInSingleFavorite
    else if (cartContext.geoObjectId != null) searchInCity
    else general

/**
 * Same branch order as the CharSequence overload. For example, favorites in use with three active
 * favorites gives searchInMultipleFavorites, and with one it gives searchInSingleFavorite.
 */
fun ApiUserCartResponse?.chooseNotificationText(general: Int, searchInCity: Int, searchInSingleFavorite: Int, searchInMultipleFavorites: Int) =
    if (this?.cartContext == null) general
    else if (cartContext.useFavorites == true && getFavoritePharmaciesAmount() != 1) searchInMultipleFavorites
    else if (cartContext.useFavorites == true || cartContext.pharmacies?.pharmacyCount == 1) searchInSingleFavorite
    else if (cartContext.geoObjectId != null) searchInCity
    else general

/**
 * True for a missing response, or for an empty cart that has no geo object in its context.
 */
val ApiUserCartResponse?.shouldLoadNew get() =
    this == null || (cart.isEmpty() && (cartContext?.geoObjectId == null))

// Time slots of other replace those with the same delivery type
infix fun ApiDeliveryPartnerOptions?.mergeWith(other: ApiDeliveryPartnerOptions): ApiDeliveryPartnerOptions {
    // With nothing to merge into, other is returned as is.
    if (this == null)
        return other

    // Keyed by delivery type, the last slot per type wins. Existing types keep their order and new
    // ones are appended. For example, {A1, B1} merged with {B2, C2} gives {A1, B2, C2}.
    return copy(timeSlots =
        timeSlots
            .associateBy { it.deliveryTypeId }
            .toMutableMap().also { mm ->
                other.timeSlots.forEach { mm[it.deliveryTypeId] = it }
            }
            .values
            .toList()
    )
}

fun ApiPharmacy.point() = Point(latitude, longitude)

/**
 * Placeholder with only the id set and empty text fields.
 */
fun ApiKitSummary.Companion.ofId(id: Long) = ApiKitSummary(
    id = id,
    header = "",
    slug = "",
    imageMobile = null,
    pathCategory = null
)

/**
 * Placeholder with id 0 and a fixed header. The path is wrapped in slashes, so "vitamins" becomes
 * "/vitamins/".
 */
fun ApiKitSummary.Companion.ofPath(path: String) = ApiKitSummary(
    id = 0,
    header = "Загрузка…",
    slug = "",
    imageMobile = null,
    pathCategory = "/$path/"
)
