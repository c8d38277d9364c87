package ru.cyrafen.talvira.screens.profile

/**
 * Добавляет непустую строку адреса в [addressData] в паре с [position].
 * Перед добавлением вызывает [block] для этой строки.
 */
internal class AddressLineAdder(private val addressData: ArrayList<Pair<Int, String>>) {
    operator fun invoke(value: String?, position: Int, block: (String) -> Unit = {}) {
        // Null, empty and whitespace-only lines are dropped, and block is not called for them.
        if (!value.isNullOrBlank()) {
            block(value)
            addressData.add(Pair(position, value))
        }
    }
}
