package ru.talvira.app.utils

import ru.talvira.api.model.ProductSummary
import ru.talvira.app.storage.LocalData

/**
 * True when the product is among the user's favourite products.
 */
fun ProductSummary.isFavorite(data: LocalData): Boolean = data.favoriteProductIds.contains(productId)
