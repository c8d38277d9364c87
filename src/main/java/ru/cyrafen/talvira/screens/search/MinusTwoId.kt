/*
 * Maps the only Unit value to the fixed id -2.
 */
package ru.cyrafen.talvira.screens.search

internal object MinusTwoId: Function1<Unit, Long>{
    override fun invoke(p1: Unit): Long {
        return -2L
    }
}
