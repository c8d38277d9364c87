/*
 * Orders pick-ups by ascending price, where compareValues puts null prices first and null pick-ups
 * throw.
 */
package ru.cyrafen.talvira.screens.cart

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.cyrafen.talvira.model.PickUp

class PickUpPriceComparator<T : PickUp?> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(o1!!.price, o2!!.price)
    }
}
