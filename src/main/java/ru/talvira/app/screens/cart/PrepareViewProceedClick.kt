package ru.talvira.app.screens.cart

/**
 * Click callback that calls onProceedClick on the screen passed to its constructor.
 */
private class PrepareViewProceedClick(
    private val screen: ADeliveryConfirmStep2Screen
) : () -> Unit by {
    screen.onProceedClick()
}
