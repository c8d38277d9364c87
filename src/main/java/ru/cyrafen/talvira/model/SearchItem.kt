package ru.cyrafen.talvira.model

/**
 * Описание товара
 */
data class SearchItem(
    var title: String = "",
    var tradeId: Long = 0,
    var count: Int = 0,
    var productId: Long = 0,
    var diseases: ArrayList<String>? = null,
    var category: CatalogItem? = null,
    var mainDisease: String = "",
    var images: ArrayList<String>? = null
)
