/*
 * Maps an order from the API into ProductInfoImpl field by field, building price ranges, stock
 * counts and display text. Title and dosage text come from the structured fullTitleParts when any
 * exist, otherwise from separate order fields, and each list is joined with the default ", "
 * separator. onlineCount takes the larger of pharmacy and storage quantity.
 */
package unnamed

import ru.talvira.api.model.ApiProductOrder
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.ProductInfoImpl

/**
 * Converts [ApiProductOrder] to [ProductInfo].
 */
val ApiProductOrder.toLocalModel: ProductInfo
	get() = let { order ->
		ProductInfoImpl(
			id = order.productId,
			price = PriceInfo.fromBounds(order.minPrice, order.maxPrice),
			deliveryPrice = PriceInfo.inexact(order.minPriceDelivery),
			category = order.category,
			isDelivery = order.delivery,
			isPickup = order.pickup,
			onlineCount = order.quantity.coerceAtLeast(order.quantityDelivery),
			quantityAtPharmacies = order.quantity,
			quantityAtStorage = order.quantityDelivery,
			pharmacyCount = order.pharmacyCount,
			title = order.title,
			fullTitle = when {
				// Fallback joins the non-null values of title, form size, dosage and dfc; title
				// "X" and dosage "5 mg" with the rest null gives "X, 5 mg".
				order.fullTitleParts.isEmpty() -> listOfNotNull(
					order.title,
					order.dosageFormSize,
					order.dosage,
					order.dfc,
				).joinToString()

				else -> order.fullTitleParts.filter { it.partType == "plain" }.mapNotNull {
					// Only "plain" parts feed the title, and values that BadgeFormatter.format
					// maps to null are dropped.
					BadgeFormatter.format(it.value)
				}.joinToString()

			},
			dosage = when {
				// Fallback dosage text joins the non-null dose, pack dosage and amount text.
				order.fullTitleParts.isEmpty() -> listOfNotNull(
					order.dose,
					order.packDosage,
					order.amountText
				).joinToString()

				else -> order.fullTitleParts.filter { it.partType == "block" }.mapNotNull {
					// Only "block" parts feed the dosage text, mirroring the title branch.
					BadgeFormatter.format(it.value)
				}.joinToString()
			},
			dule = order.orderDosageLine,
			dosageForm = listOfNotNull(
				order.producer?.let { BadgeFormatter.format(it) },
				order.country?.let { BadgeFormatter.format(it) },
			).joinToString(),
			rating = order.reviewRating,
			reviewCount = order.reviewCount,
			isAds = order.isAds,
			hasRecipe = order.hasRecipe,
			adType = AdType.fromCategory(order.rootCategoryAlias, order.isAds),
			legalInfo = order.legalInfo,
			isFavorite = order.isInFavoritePharmacy,
			favoritePrice = PriceInfo.fromBounds(order.favoritePharmacyMinPrice, order.favoritePharmacyMaxPrice),
			imageInfo = order.imageInfos.firstOrNull(),
			avgPrice = order.avgPrice,
			oldPrice = order.oldPrice,
			isAvailable = order.isAvailable,
		)
	}
