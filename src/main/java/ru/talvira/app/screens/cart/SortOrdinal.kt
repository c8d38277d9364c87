package ru.talvira.app.screens.cart

/**
 * Maps a Sort constant to its declaration position as a Long; the first constant gives 0.
 */
private object SortOrdinal : (ADeliveryConfirmStep2Screen.Sort) -> Long by {
    it.ordinal.toLong()
}
