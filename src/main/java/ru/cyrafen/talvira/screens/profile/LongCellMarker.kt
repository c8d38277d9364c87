package ru.cyrafen.talvira.screens.profile

/**
 * Помечает добавляемую ячейку адреса как "длинную" — её нужно растянуть на
 * всю ширину сетки. Вызывается до добавления строки, поэтому текущий размер
 * списка совпадает с индексом новой ячейки.
 */
internal class LongCellMarker(
        private val longCells: HashSet<Int>,
        private val addressData: ArrayList<Pair<Int, String>>
) : (String) -> Unit {
    override fun invoke(address: String) {
        // With two lines already added, index 2 is marked, and the next line lands there.
        longCells.add(addressData.size)
    }
}
