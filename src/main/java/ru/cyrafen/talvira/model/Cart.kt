package ru.cyrafen.talvira.model

/**
 * Сущность, описывающая товар в корзине
 *
 * @param count - количество
 * @param product - информация о товаре
 * */
data class Cart(
    var count: Int, val product: ProductInfo
)
