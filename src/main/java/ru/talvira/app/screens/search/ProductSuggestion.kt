/*
 * Immutable row model for search suggestions, as produced by the toLocalModel mappers. As a data
 * class, its equality and copy cover all thirteen fields. Nullable fields hold optional API data:
 * category, ad type, legal info and image.
 */
package ru.talvira.app.screens.search

import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiImageInfo
import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.model.local.AdType
import ru.talvira.app.model.local.PriceInfo

data class ProductSuggestion(
    val productId: Long,
    val price: PriceInfo,
    val deliveryPrice: PriceInfo,
    val category: ApiCategory?,
    val isAvailable: Boolean,
    val title: String,
    val description: String,
    val isAds: Boolean,
    val adType: AdType?,
    val legalInfo: ApiProductLegalInfo?,
    val productImage: ApiImageInfo?,
    val isInFavoritePharmacy: Boolean,
    val strictAnalogsCount: Int,
)
