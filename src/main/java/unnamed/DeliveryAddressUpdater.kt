/*
 * Runnable that replaces the screen view model's delivery address with a copy in which one field
 * takes the given text.
 */
package unnamed

import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen

class DeliveryAddressUpdater(
    private val value: CharSequence?,
    private val screen: DeliveryCheckoutScreen,
    private val field: Int
) : Runnable {

    override fun run() {
        // Code 0 sets the street, any other code the comment; null text becomes an empty string.
        when (field) {
            0 -> {
                val text = value?.toString().orEmpty()
                val viewModel = screen.viewModel
                viewModel.deliveryAddress = viewModel.deliveryAddress.copy(street = text)
            }
            else -> {
                val text = value?.toString().orEmpty()
                val viewModel = screen.viewModel
                viewModel.deliveryAddress = viewModel.deliveryAddress.copy(comment = text)
            }
        }
    }
}
