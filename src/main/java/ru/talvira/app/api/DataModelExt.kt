/*
 * Extension properties and helper functions that turn API response models into values the app
 * screens use: payment states, status icons, cart context modes, search filters, map regions and
 * reminder text. Every helper is stateless and reads only its receiver and arguments. Orders come
 * as both ApiOrder and ApiOrderList, so most order rules exist twice, keyed on the same type
 * strings. Cart helpers accept a nullable ApiUserCartResponse and read its cartContext, so several
 * of them answer for a missing cart too. Some helpers build on others: applySorting runs
 * applyFilter first, isFavoritesSearchContext reads contextMode, and isSingleFavoritePharmacy
 * calls isFavoritePharmacyInCart.
 */
package ru.talvira.app.api

import android.content.Context
import android.location.Location
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.VisibleRegion
import java.time.ZoneId
import kotlin.math.max
import kotlin.math.min
import ru.talvira.api.model.ApiAutocompleteProductSummary
import ru.talvira.api.model.ApiAppSettingsApps
import ru.talvira.api.model.ApiCartContext
import ru.talvira.api.model.ApiCartContextPharmacies
import ru.talvira.api.model.ApiCartContextPharmaciesResponse
import ru.talvira.api.model.ApiCartContextResponse
import ru.talvira.api.model.ApiCartProduct
import ru.talvira.api.model.ApiCartProducts
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiMapArea
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiPaymentType
import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiProductAutocompleteInfo
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileSubscriptions
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.DeliveryDatable
import ru.talvira.api.model.OrderOnlinePaymentStatus
import ru.talvira.api.model.Pharmacy
import ru.talvira.api.model.ProductPrice
import ru.talvira.api.model.ProductReminder
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.R
import ru.talvira.app.model.local.AdType
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.model.local.PriceInfoFactory
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.model.local.User
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.model.storable.Version
import ru.talvira.app.model.storable.asVersion
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.mergeIds
import ru.talvira.app.utils.nullIfBlank
import ru.talvira.app.utils.toUtc
import ru.talvira.app.utils.toZoneId

val ApiAppSettingsApps.lastActualVersion: Version
    get() = this.lastActualVersionAndroid.asVersion

val ApiAppSettingsApps.lastSupportedVersion: Version
    get() = this.lastSupportedVersionAndroid.asVersion

/**
 * Missing coordinates become 0.0, so a suggestion without a position yields a location at zero
 * latitude and longitude rather than failing.
 */
fun ApiSuggestAddress.toLocation(): Location = Location("").also {
    it.longitude = this.longitude ?: 0.0
    it.latitude = this.latitude ?: 0.0
}

/**
 * The checks run in order and the first match wins. Pickup orders, orders without payment info and
 * non-online payments are always None. A paid, cancelled online order is Canceled, which is why
 * that check comes before the plain paid one. An unpaid, cancelled order is None rather than
 * awaiting payment.
 */
val ApiOrder.orderOnlinePaymentStatus: OrderOnlinePaymentStatus
    get() {
        val pi = this.paymentInfo
        return when {
            !isDelivery -> OrderOnlinePaymentStatus.None
            pi == null -> OrderOnlinePaymentStatus.None
            pi.paymentType != "online" -> OrderOnlinePaymentStatus.None
            pi.isPaid && this.status.isCancelled -> OrderOnlinePaymentStatus.Canceled
            pi.isPaid -> OrderOnlinePaymentStatus.Paid
            this.status.isCancelled -> OrderOnlinePaymentStatus.None
            else -> OrderOnlinePaymentStatus.AwaitPayment
        }
    }

/**
 * Applies the same rule as orderOnlinePaymentStatus to a list item, so both should change
 * together.
 */
val ApiOrderList.listOnlinePaymentStatus: OrderOnlinePaymentStatus
    get() {
        val pi = this.paymentInfo
        return when {
            !isListDelivery -> OrderOnlinePaymentStatus.None
            pi == null -> OrderOnlinePaymentStatus.None
            pi.paymentType != "online" -> OrderOnlinePaymentStatus.None
            pi.isPaid && this.status.isCancelled -> OrderOnlinePaymentStatus.Canceled
            pi.isPaid -> OrderOnlinePaymentStatus.Paid
            this.status.isCancelled -> OrderOnlinePaymentStatus.None
            else -> OrderOnlinePaymentStatus.AwaitPayment
        }
    }

/**
 * Gives an empty title when the response, its context, the partner or the title is missing.
 */
val ApiUserCartResponse?.partnerContextTitle: String
    get() = this?.cartContext?.partner?.title ?: ""

val ProductSummary.productExternalLink: String
    get() = "https://pharmacy.example/product/${this.alias}-${this.productId}/"

/**
 * IDs come out in cart order. Disabled products are not included.
 */
val ApiUserCartResponse.cartProductIds: LongArray
    get() = this.cart.map { it.product.productId }.toLongArray()

// Selects every cart product unless the context lists unchecked ones
val ApiUserCartResponse.uncheckedProductFilter: (ApiCartProduct) -> Boolean
    get() {
        // With no unchecked IDs (null or empty set), the returned predicate accepts every product.
        val unchecked = this.cartContext?.uncheckedProductIds
        if (!unchecked.isNullOrEmpty()) {
            return { p -> p.product.productId !in unchecked }
        }
        return { true }
    }

val ApiCategory.publicTitle: String
    get() = this.titleShort ?: this.title

/**
 * True for a null response, or when the cart is empty and its context has no geoObjectId. A cart
 * with products never asks for a new cart.
 */
val ApiUserCartResponse?.shouldLoadNewCart: Boolean
    get() = this?.let { it.cart.isEmpty() && it.cartContext?.geoObjectId == null } ?: true

/**
 * Status flags are checked before statusId, and the first true flag decides. For example, statusId
 * 8 with isExpiring set gives the expiring icon, not the delivery icon. A statusId not listed
 * below falls back to the default icon.
 */
fun statusIconResId(orderType: String, status: ApiStatusOrder): Int = when {
    status.isPaymentExpired -> R.drawable.ic_order_status_cancelled
    status.isAssemblyExpired -> R.drawable.ic_order_status_attention
    status.isCartCountChanged -> R.drawable.ic_order_status_attention
    status.isCartPriceChanged -> R.drawable.ic_order_status_attention
    status.isExpiring -> R.drawable.ic_order_status_expiring
    status.isExpiredCancelledByPharmacy -> R.drawable.ic_order_status_cancelled
    else -> when (status.statusId) {
        // Both pickup and extendedPickup orders get the pickup icon. Any other type, such as
        // delivery, shows processing.
        4, 7, 9 -> if (orderType == "pickup" || orderType == "extendedPickup") R.drawable.ic_order_status_pickup else R.drawable.ic_order_status_processing
        // Only delivery orders get the delivery icon here. Pickup orders in these statuses show
        // ready.
        8, 10 -> if (orderType == "delivery") R.drawable.ic_order_status_delivery else R.drawable.ic_order_status_ready
        11, 22 -> R.drawable.ic_order_status_cancelled
        12, 23, 24 -> if (orderType == "extendedPickup") R.drawable.ic_order_status_cancelled else R.drawable.ic_order_status_cancelled
        else -> R.drawable.ic_order_status_default
    }
}

val ApiOrder.orderPlaceholderIconResId: Int
    get() = statusIconResId(type, status)

val ApiOrderList.listPlaceholderIconResId: Int
    get() = statusIconResId(type, status)

val ApiCity.titleLongOrShort: String
    get() = this.titleLong ?: this.title

/**
 * Arguments are positional, so their order must match the ProductInfo constructor. quantity is
 * passed twice, once for each of two constructor parameters. Price bounds and the
 * favorite-pharmacy price bounds go through PriceInfoFactory.fromBounds, while the delivery
 * minimum is marked inexact.
 */
fun ProductSummary.toProductInfo(): ProductInfo = ProductInfo(
    productId,
    PriceInfoFactory.fromBounds(minPrice, maxPrice),
    category,
    PriceInfoFactory.inexact(minPriceDelivery),
    avgPrice,
    oldPrice,
    isAvailable,
    delivery,
    pickup,
    quantity,
    quantity,
    quantityDelivery,
    pharmacyCount,
    if (fullTitleParts.isEmpty()) {
        // Without title parts, the name is built from the non-null fields joined with ", ". For
        // example, title "X", a null dosageFormSize, dosage "5 mg" and a null dfc give "X, 5 mg".
        listOfNotNull(title, dosageFormSize, dosage, dfc).joinToString()
    } else {
        // Only parts of type "plain" make the name. Blank values are dropped so that no empty
        // segments appear between commas.
        fullTitleParts.filter { it.partType == "plain" }.mapNotNull { it.value.nullIfBlank() }.joinToString()
    },
    title,
    if (fullTitleParts.isEmpty()) {
        // The fallback uses the same fields as the separate description argument below, so without
        // title parts both strings are equal.
        listOfNotNull(dose, packDosage, amountText).joinToString()
    } else {
        // "block" parts form the second line, just as "plain" parts form the name.
        fullTitleParts.filter { it.partType == "block" }.mapNotNull { it.value.nullIfBlank() }.joinToString()
    },
    listOfNotNull(dose, packDosage, amountText).joinToString(),
    listOfNotNull(producer?.nullIfBlank(), country?.nullIfBlank()).joinToString(),
    reviewRating,
    reviewCount,
    hasRecipe,
    this.isAds,
    this.adType,
    this.legalInfo,
    PriceInfoFactory.fromBounds(favoritePharmacyMinPrice, favoritePharmacyMaxPrice),
    this.isInFavoritePharmacy,
    imageInfos?.firstOrNull(),
)

val ApiNewRepliesCounters.totalInApp: Int get() = pharmacyReviews + productReviews

/**
 * A delivery counts as having no time slot when either bound is null or blank, not only when both
 * are.
 */
val DeliveryDatable.isWithoutDeliveryTime: Boolean
    get() = deliveryTimeFrom.isNullOrBlank() || deliveryTimeTo.isNullOrBlank()

val ApiOrder.orderZoneId: ZoneId get() = this.city.timezone.toZoneId()

val ApiOrderList.listZoneId: ZoneId get() = this.timezone.toZoneId()

/**
 * Only an explicit useFavorites == false checks the chosen pharmacy list. A null or true flag
 * checks the active favorite IDs. A null response or context always gives false.
 */
fun ApiUserCartResponse?.isFavoritePharmacyInCart(pharmacyId: Long): Boolean {
    val context = this?.cartContext ?: return false
    return if (context.useFavorites == false) {
        context.pharmacies?.pharmacyIds?.contains(pharmacyId) ?: false
    } else context.activeFavoritePharmacyIds.contains(pharmacyId)
}

/**
 * A null response or context makes the left side null, which never equals a partnerId, so the
 * result is false.
 */
fun ApiUserCartResponse?.isCartPartner(partnerId: Long): Boolean =
    this?.cartContext?.partnerId == partnerId

val ApiStatusOrder.isAttentionRequired: Boolean get() =
    isCartCountChanged || isCartPriceChanged || isAssemblyExpired

/**
 * True only when every section of the suggestion is empty and there is no promo product.
 */
val ApiProductAutocompleteInfo.isAutocompleteEmpty: Boolean get() =
    promoProduct == null && suggestsV2.isEmpty() && trades.isEmpty() && categories.isEmpty() &&
            producers.isEmpty() && products.isEmpty()

/**
 * && binds tighter than ||, so this is true when either coordinate is null, or when both are
 * exactly zero. A single zero coordinate still counts as present.
 */
val ApiSuggestAddress.hasNoCoordinates: Boolean
    get() = latitude == null || longitude == null || latitude == 0.0 && longitude == 0.0

val ApiOrder.isDelivery: Boolean get() = this.type == "delivery"

val ApiOrderList.isListDelivery: Boolean get() = this.type == "delivery"

/**
 * True when delivery is offered, the pickup minimum price is zero and the delivery minimum is
 * above zero.
 */
val ProductPrice.isDeliveryOnlyProduct: Boolean get() =
    delivery && minPrice == 0f && minPriceDelivery > 0f

/**
 * An empty cart that still has disabled products is not counted as empty.
 */
val ApiUserCartResponse?.isCartEmpty: Boolean get() = this == null ||
        this.cart.isEmpty() && this.disabledProducts.isEmpty()

/**
 * Reads contextMode, so its priority order applies: a partner context is never a favorites
 * context, even if useFavorites is set.
 */
val ApiUserCartResponse?.isFavoritesSearchContext: Boolean get() = when (this.contextMode) {
    ContextMode.AllFavorites, ContextMode.SingleFavorite -> true
    else -> false
}

/**
 * Only price, pickup/delivery, ID lists and cityId change. All other search fields are kept, and
 * cityId is always replaced by the argument.
 */
fun ApiProductSearch.applyFilter(newFilter: ProductFilter, cityId: Long): ApiProductSearch {
    // getFilter gives null when the filter has no element of that class, which then clears the
    // matching field.
    val priceFilter = newFilter.getFilter(ProductFilterElement.Price::class.java)
    val pickupDeliveryFilter = newFilter.getFilter(ProductFilterElement.PickupDelivery::class.java)
    // copy replaces price and pickup/delivery fields with the new filter's values, so a missing
    // filter clears them to null.
    return copy(
        priceMax = priceFilter?.priceMax,
        priceMin = priceFilter?.priceMin,
        mainPropertyIds = mergeIds(mainPropertyIds, newFilter.mainPropertyIds),
        propertyValueIds = mergeIds(propertyValueIds, newFilter.propertyValueIds),
        categoryIds = mergeIds(categoryIds, newFilter.categoryIds),
        withDelivery = pickupDeliveryFilter?.withDelivery,
        withPickup = pickupDeliveryFilter?.pickupToday,
        cityId = cityId,
    )
}

/**
 * The filter is applied first, so a sorting change always carries the current filter and city as
 * well.
 */
fun ApiProductSearch.applySorting(newFilter: ProductFilter, sorting: SortOption, cityId: Long): ApiProductSearch {
    val filtered = applyFilter(newFilter, cityId)
    return when(sorting) {
        // This option keeps whatever sorting and direction the search already had.
        SortOption.DefaultForCustomList -> filtered
        else -> filtered.copy(
            sorting = sorting.orderBy.text,
            sortingIsAsc = sorting.direction,
        )
    }
}

val ApiOrder.isPickupType: Boolean get() = this.type == "pickup"

val ApiOrderList.isListPickupType: Boolean get() = this.type == "pickup"

val ApiProfile.toUser: User get() = User(
    name,
    email,
    phone,
)

val ApiOrder.isExtendedPickupType: Boolean get() = this.type == "extendedPickup"

/**
 * Only available products are checked. Disabled ones are not looked at.
 */
fun ApiCartProducts.containsAvailableProduct(productIds: Set<Long>): Boolean =
    available.any { productIds.contains(it.product.productId) }

val ApiOrderList.isListExtendedPickupType: Boolean get() =
    this.type == "extendedPickup"

/**
 * Checks both the available cart and the disabled products, so a disabled match still counts.
 */
fun ApiUserCartResponse.containsProductInCart(productIds: Set<Long>): Boolean =
    cart.any { productIds.contains(it.product.productId) } ||
            disabledProducts.any { productIds.contains(it.product.productId) }

val ApiPharmacyReview.isReviewExtendedPickup: Boolean get() = this.orderType == "extendedPickup"

/**
 * A null counters object counts as having no active orders.
 */
val ApiOrderCounters?.hasActiveOrders: Boolean get() = this != null && this.active > 0

/**
 * A plain substring test on the title, ignoring case.
 */
val ApiSuggestAddress.isHouse: Boolean get() = title.contains(", д ", ignoreCase = true)

/**
 * Non-ad products never get a type. For ads, the root category alias decides, and any alias other
 * than the two listed gives null.
 */
val ProductSummary.adType: AdType? get() = when {
    !this.isAds -> null
    rootCategoryAlias == "lekarstvennye-sredstva" -> AdType.Medicine
    rootCategoryAlias == "bad" -> AdType.DietarySupplement
    else -> null
}

/** The same rule for an autocomplete product (search suggestions). */
val ApiAutocompleteProductSummary.adType: AdType? get() = when {
    !this.isAds -> null
    rootCategoryAlias == "lekarstvennye-sredstva" -> AdType.Medicine
    rootCategoryAlias == "bad" -> AdType.DietarySupplement
    else -> null
}

/**
 * Needs the pharmacy check to pass and exactly one active favorite ID. The size check always reads
 * activeFavoritePharmacyIds, whichever list the first check used.
 */
fun ApiUserCartResponse?.isSingleFavoritePharmacy(pharmacyId: Long): Boolean =
    isFavoritePharmacyInCart(pharmacyId) &&
            this?.cartContext?.activeFavoritePharmacyIds?.size == 1

/**
 * Null flags count as disabled. Any one flag set to true is enough.
 */
val ApiProfileSubscriptions.anyEmailsEnabled: Boolean get() =
    emailMarketing == true || emailOrders == true || emailArticles == true ||
            emailPromotions == true || emailReviews == true

val ApiOrder.isAnyPickup: Boolean get() = this.isPickupType || this.isExtendedPickupType

/**
 * As with email, only flags that are exactly true count.
 */
val ApiProfileSubscriptions.anyPushEnabled: Boolean get() =
    pushMarketing == true || pushOrders == true || pushReminders == true || pushPromotions == true ||
            pushReviews == true

val ApiOrderList.isAnyListPickup: Boolean get() =
    this.isListPickupType || this.isListExtendedPickupType

/**
 * Builds a fresh Location from the area's coordinates, with a fixed provider label.
 */
val ApiMapArea.asLocation: Location get() {
    val outLoc = Location("Area location by IP")
    outLoc.latitude = latitude
    outLoc.longitude = longitude
    return outLoc
}

/**
 * Any missing link (response, context, partner or flag) gives true.
 */
val ApiUserCartResponse?.isPartnerWithoutExtendedPickup: Boolean get() =
    (this?.cartContext?.partner?.hasExtendedPickup ?: false).not()

val ApiCartContextPharmaciesResponse.asRequest: ApiCartContextPharmacies get() =
    ApiCartContextPharmacies(pharmacyIds, pickupOnly)

/**
 * Needs the pickup flag and a non-null pharmacyCountPickUp. If pickup is incomplete, that is
 * enough. If it is complete, priceMax must be above zero: complete pickup with priceMax 0 gives
 * false.
 */
val ApiUserCartResponse.isPickupPossible: Boolean get() = isPickupAvailable &&
        (this.pharmacyCountPickUp?.let { !hasCompletePickUp || it.priceMax > 0f } ?: false)

/**
 * Only available products are sent, each with its count. Disabled products are left out.
 */
val ApiUserCartResponse.asRequestCart: Array<ApiCartRequestItem> get() =
    cart.map { ApiCartRequestItem(it.product.productId, it.count) }.toTypedArray()

/**
 * True only when favorites are not in use (false or null), exactly one pharmacy is chosen, and it
 * is the given ID. A null useFavorites passes here, while isFavoritePharmacyInCart treats null as
 * using favorites.
 */
fun ApiUserCartResponse?.isSinglePharmacyIncluded(pharmacyId: Long): Boolean {
    val context = this?.cartContext ?: return false
    val pharmacies = context.pharmacies
    if (context.useFavorites == true) return false
    if (pharmacies == null || pharmacies.pharmacyCount != 1) return false
    return pharmacies.pharmacyIds.contains(pharmacyId)
}

// Parses a rectangle of the form "a,b|c,d" into a visible region
val ApiSuggestAddress.bounds: VisibleRegion? get() {
    // Returns null when there is no rectangle, or when no part of it matches four dotted numbers
    // of at least two characters each.
    val br = rectangle ?: return null
    val arRegex = Regex("(\\d[\\d.]+),(\\d[\\d.]+)\\|(\\d[\\d.]+),(\\d[\\d.]+)")
    val m = arRegex.find(br) ?: return null
    // Groups are read in order: first pair, then second pair, each as latitude then longitude.
    val (sTopLatitude, sTopLongitude, sBottomLatitude, sBottomLongitude) = m.groupValues.drop(1)
    // Each pair is sorted with max and min, so the two corners can come in either order and still
    // give the same region.
    val topLatitude = max(sTopLatitude.toDouble(), sBottomLatitude.toDouble())
    val bottomLatitude = min(sTopLatitude.toDouble(), sBottomLatitude.toDouble())
    val leftLongitude = max(sTopLongitude.toDouble(), sBottomLongitude.toDouble())
    val rightLongitude = min(sTopLongitude.toDouble(), sBottomLongitude.toDouble())
    return VisibleRegion(
        Point(topLatitude, rightLongitude),
        Point(topLatitude, leftLongitude),
        Point(bottomLatitude, rightLongitude),
        Point(bottomLatitude, leftLongitude)
    )
}

val ApiSuggestAddress.isStation: Boolean get() = type == "metro"

/**
 * Priority runs partner, all favorites, single chosen pharmacy, city, region. For example, a
 * context with a partnerId and useFavorites true is Partner. A null response or context is Region.
 */
val ApiUserCartResponse?.contextMode: ContextMode get() {
    val context = this?.cartContext ?: return ContextMode.Region
    return when {
        context.partnerId != null -> ContextMode.Partner
        context.useFavorites == true -> ContextMode.AllFavorites
        context.pharmacies?.pharmacyCount == 1 -> ContextMode.SingleFavorite
        context.geoObjectId != null -> ContextMode.City
        else -> ContextMode.Region
    }
}

/**
 * Clears pharmacies and favorites but keeps the unchecked product IDs. geoObjectId and partnerId
 * are not passed.
 */
val ApiCartContextResponse.emptyCartContext: ApiCartContext get() =
    ApiCartContext(
        pharmacies = ApiCartContextPharmacies.NO_CONTEXT,
        useFavorites = false,
        uncheckedProductIds = uncheckedProductIds,
    )

/**
 * A null duration means no end, so the infinite text is used.
 */
fun ProductReminder.durationText(ctx: Context): String =
    duration?.let { ProductReminder.getDurationText(ctx, it) } ?: ctx.getString(R.string.duration_infinite)

/**
 * A null or zero duration gives the infinite text. Otherwise the end date counts the start day as
 * day one: a duration of 7 ends 6 days after the start's UTC date.
 */
fun ProductReminder.reminderPeriodText(ctx: Context): String =
    duration?.takeIf { it != 0 }?.let { duration ->
        val endAt = startAt.toUtc().toLocalDate().plusDays(duration - 1L)
        ProductReminder.getDurationText(ctx, duration) + " " + ctx.getString(R.string.duration_till_date_suffix, endAt.format(Format.dateFormatter))
    } ?: ctx.getString(R.string.duration_infinite)

/**
 * Uses id 0 and fixed placeholder text, and wraps the path in slashes, so "kits" becomes "/kits/".
 */
fun ApiKitSummary.Companion.loadingKitSummary(path: String) =
    ApiKitSummary(
        0L,
        "Загрузка…",
        "",
        null,
        "/$path/"
    )

/**
 * Keeps the real ID, with empty text and null optional fields.
 */
fun ApiKitSummary.Companion.kitSummaryPlaceholder(id: Long) =
    ApiKitSummary(
        id,
        "",
        "",
        null,
        null
    )

/**
 * A null response, context or list counts as zero favorites.
 */
val ApiUserCartResponse?.favoritePharmaciesAmount: Int
    get() = this?.cartContext?.activeFavoritePharmacyIds?.size ?: 0

/**
 * Null parts are dropped and the rest are joined with ", ".
 */
fun ProductReminder.reminderSummary(ctx: Context): String = listOfNotNull(
    ProductReminder.getPeriodText(ctx, scheduleUsage),
    ProductReminder.getFrequencyText(ctx, frequency),
    medicationRule.title,
    durationText(ctx)
).joinToString()

/**
 * Sets only the three promo flags from the argument. All other subscriptions take the
 * constructor's defaults.
 */
fun promoSubscriptions(sendPromo: Boolean) = ApiProfileSubscriptions(
    emailMarketing = sendPromo,
    emailPromotions = sendPromo,
    pushMarketing = sendPromo,
)

/**
 * An unknown or missing codeType falls back to CODE_128.
 */
val ApiDiscountCard.cardFormat: CardFormat get() = CardFormat.entries.firstOrNull {
    this.codeType == it.code
} ?: CardFormat.CODE_128

val Pharmacy.pharmacyPoint: Point
    get() = Point(this.latitude, this.longitude)

/**
 * Unknown aliases give 0, which is not a real drawable ID.
 */
fun ApiPaymentType.paymentIconResId() = when (alias) {
    "courier" -> R.drawable.ic_payment_courier
    "online" -> R.drawable.ic_payment_online
    else -> 0
}

/**
 * Adds up item counts, not products: two products with counts 2 and 3 give 5, disabled products
 * included.
 */
val ApiUserCartResponse.inCartAmount: Int
    get() = cart.sumOf { it.count } + disabledProducts.sumOf { it.count }

/**
 * Checked in order. The explicit null check lets later branches read the response as non-null.
 * Delivery without pickup is reported as OnlyDeliveryAvailable before the general delivery case.
 * isDeliveryPossible is consulted only when full delivery is not available.
 */
val ApiUserCartResponse?.cartStatus: CartStatus get() = when {
    isCartEmpty || this == null -> CartStatus.Empty
    !isPickupAvailable && isDeliveryAvailable -> CartStatus.OnlyDeliveryAvailable
    isDeliveryAvailable -> CartStatus.DeliveryAvailable
    isDeliveryPossible -> CartStatus.DeliveryPartiallyAvailable
    else -> CartStatus.DeliveryNotAvailable
}

// Looks the product up among available, then disabled cart products
fun ApiUserCartResponse?.productAmount(productId: Long, defaultAmount: Int = 0): Int {
    // The available cart is searched before the disabled products, so the first match there wins.
    // Not finding the product, or a null response, gives defaultAmount.
    if (this == null) return defaultAmount
    cart.firstOrNull { it.product.productId == productId }?.let { return it.count }
    disabledProducts.firstOrNull { it.product.productId == productId }?.let { return it.count }
    return defaultAmount
}

/**
 * Each argument defaults to the matching response field, so callers override only what changes.
 * Pharmacies are converted through asRequest, and a null pharmacies field stays null.
 */
fun ApiCartContextResponse.toCartContext(
    pharmacies: ApiCartContextPharmacies? = this.pharmacies?.asRequest,
    useFavorites: Boolean? = this.useFavorites,
    geoObjectId: Long? = this.geoObjectId,
    partnerId: Long? = this.partnerId,
    uncheckedProductIds: Set<Long>? = this.uncheckedProductIds,
): ApiCartContext = ApiCartContext(pharmacies, useFavorites, geoObjectId, partnerId, uncheckedProductIds)
