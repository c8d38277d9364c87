package ru.talvira.app.utils

/**
 * A typed price bound: never below zero.
 */
fun Int.normalizePrice(): Int = coerceAtLeast(0)

/**
 * The bound kept inside the prices the results offer.
 */
fun Int.clampPrice(min: Int, max: Int): Int = if (min <= max) coerceIn(min, max) else this

/**
 * Null when the bound is the edge of the offered range itself, which narrows nothing.
 */
fun Int.ifOutOfRange(edge: Int): Int? = takeIf { it != edge }
