/*
 * Maps the two API product summary types to ProductSuggestion by the same steps. Price comes from
 * the min and max bounds, delivery price from its minimum through inexact, and the image is the
 * first of imageInfos or null. The two mappers differ only in strictAnalogsCount: the autocomplete
 * mapper keeps the API value or 0, and the ProductSummary mapper always sets 0.
 */
package ru.talvira.app.screens.search

import ru.talvira.api.model.ApiAutocompleteProductSummary
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.api.adType
import ru.talvira.app.model.local.PriceInfoFactory
import ru.talvira.app.utils.normalizeText
import ru.talvira.app.utils.nullIfBlank

/**
 * Description joins the six dosage and pack fields in a fixed order, dropping those that
 * nullIfBlank turns into null. For example, if only dose "10 mg" and amountText "30 pcs" remain,
 * joinToString gives "10 mg, 30 pcs" before normalizeText runs. If all six are dropped, the joined
 * string is empty.
 */
fun ApiAutocompleteProductSummary.toLocalModel(): ProductSuggestion {
    return ProductSuggestion(
        productId = productId,
        price = PriceInfoFactory.fromBounds(minPrice, maxPrice),
        deliveryPrice = PriceInfoFactory.inexact(minPriceDelivery),
        category = category,
        isAvailable = isAvailable,
        title = title,
        description = listOf(dose, dosageFormSize, dosage, dfc, packDosage, amountText)
            .mapNotNull { it.nullIfBlank() }
            .joinToString()
            .normalizeText(),
        isAds = isAds,
        adType = adType,
        legalInfo = legalInfo,
        productImage = imageInfos?.firstOrNull(),
        isInFavoritePharmacy = isInFavoritePharmacy,
        strictAnalogsCount = strictAnalogsCount ?: 0,
    )
}

/**
 * ProductSummary has no analog count here, so strictAnalogsCount is fixed at 0.
 */
fun ProductSummary.toLocalModel(): ProductSuggestion {
    return ProductSuggestion(
        productId = productId,
        price = PriceInfoFactory.fromBounds(minPrice, maxPrice),
        deliveryPrice = PriceInfoFactory.inexact(minPriceDelivery),
        category = category,
        isAvailable = isAvailable,
        title = title,
        description = listOf(dose, dosageFormSize, dosage, dfc, packDosage, amountText)
            .mapNotNull { it.nullIfBlank() }
            .joinToString()
            .normalizeText(),
        isAds = isAds,
        adType = adType,
        legalInfo = legalInfo,
        productImage = imageInfos?.firstOrNull(),
        isInFavoritePharmacy = isInFavoritePharmacy,
        strictAnalogsCount = 0,
    )
}
