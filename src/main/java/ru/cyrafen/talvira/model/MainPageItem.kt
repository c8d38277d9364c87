/*
 * Mutable main-page entry whose fields all have defaults; only image accepts null.
 */
package ru.cyrafen.talvira.model

data class MainPageItem(
    var sorting: Long = 0,
    var showingType: Long = 0,
    var productId: Long = 0,
    var title: String = "",
    var price: Long = 0,
    var minPrice: Long = 0,
    var maxPrice: Long = 0,
    var image: String? = "",
    var catTitle: String = ""
)
