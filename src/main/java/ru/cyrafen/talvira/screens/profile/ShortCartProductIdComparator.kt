/*
 * Orders ShortCart items by productId; any element that is not a ShortCart throws
 * ClassCastException.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.model.ShortCart

class ShortCartProductIdComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        a as ShortCart
        b as ShortCart
        return compareValues(a.productId, b.productId)
    }

}
