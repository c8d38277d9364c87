/*
 * Each call adds addressData's current size to longCells, and repeated sizes are kept once.
 */
package ru.cyrafen.talvira.screens.profile

class AddressLongCellCollector(private val longCells: HashSet<Int>, private val addressData: ArrayList<*>) : (String) -> Unit {
    override fun invoke(value: String) {
        longCells += addressData.size
    }
}
