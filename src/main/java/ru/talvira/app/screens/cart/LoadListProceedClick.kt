package ru.talvira.app.screens.cart

/**
 * Click callback that calls the screen's onProceedClick; mergeLoadedOptions sets it as the main
 * button action.
 */
private class LoadListProceedClick(
    private val screen: ADeliveryConfirmStep2Screen
) : () -> Unit by {
    screen.onProceedClick()
}
