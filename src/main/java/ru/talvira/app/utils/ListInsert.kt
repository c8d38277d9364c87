package ru.talvira.app.utils

/**
 * A copy of the list with [element] at [pos]; a position past the end appends it.
 */
fun <T> List<T>.insertAt(element: T, pos: Int): List<T> =
    toMutableList().also { it.add(pos.coerceIn(0, size), element) }

/**
 * Puts the advert row at [pos] unless the list already holds that very row.
 */
fun <T> List<T>.withAdvertIfNotExists(advert: T, pos: Int): List<T> =
    if (any { it === advert }) this else insertAt(advert, pos)
