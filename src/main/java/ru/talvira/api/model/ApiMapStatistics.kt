package ru.talvira.api.model

/**
 * Summary of map results; each show* flag decides whether a filter button appears, and minPrice
 * and maxPrice are whole numbers, unlike the Float pharmacy prices.
 */
data class ApiMapStatistics(
    val count: Int,
    val countInView: Int,
    val hasPickup: Boolean,
    val hasPickupFiltered: Boolean,
    val maxPrice: Int,
    val minPrice: Int,
    val pharmacyCount: Int,
    val showDiscountPriceButton: Boolean,
    /** Показывает кнопку "1 час" в фильтре */
    val showExpress1hButton: Boolean,
    val showExpressButton: Boolean,
    /** Показывает кнопку "полная корзина" в фильтре */
    val showFullCartButton: Boolean,
    val showFavoritesButton: Boolean,
    /** Показывает кнопку "от минимальной цены" в фильтре */
    val showAboveMinPriceButton: Boolean,
    /** Показывает кнопку "Работают сейчас" в фильтре */
    val showWorkingNowButton: Boolean,
    /** Показывает кнопку "Работает круглосуточно" в фильтре */
    val showIs24hourButton: Boolean,
)
