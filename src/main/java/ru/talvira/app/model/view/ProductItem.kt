package ru.talvira.app.model.view

import ru.talvira.api.model.ApiProductSummary

/**
 * List row of one product.
 */
data class ProductItem(val product: ApiProductSummary) : Item
