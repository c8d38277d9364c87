package ru.talvira.app.model.api

/**
 * Количество отзывов
 */
data class ReviewCounts(

    /** Количество отзывов о медикаментов */
    val products: Int,

    /** Количество отзывов об аптеке */
    val pharmacies: Int

)
