/*
 * Maps any String to the fixed id -1, whatever its content.
 */
package ru.cyrafen.talvira.screens.search

internal object NegativeOneId: Function1<String, Long>{
    override fun invoke(p1: String): Long {
        return -1L
    }
}
