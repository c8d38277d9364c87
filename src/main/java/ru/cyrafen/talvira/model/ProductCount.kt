/*
 * Immutable value holding a count plus integer minimum and maximum prices.
 */
package ru.cyrafen.talvira.model

data class ProductCount(val count: Int, val priceMin: Int, val priceMax: Int)
