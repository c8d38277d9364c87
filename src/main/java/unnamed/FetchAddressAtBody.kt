/*
 * Resolves a chosen map point into a delivery address for DeliveryAddressMapScreen. It asks the
 * client for an address suggestion at the point's coordinates and hides the progress indicator in
 * both outcomes. With no response, it resets the subtitle and posts an AddressInfoState. Otherwise
 * it stores and shows a new ApiDeliveryAddress and sets the subtitle.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineScope
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.app.App
import ru.talvira.app.model.local.Text

class FetchAddressAtBody(
    private val screen: DeliveryAddressMapScreen,
    private val point: Point,
    private val chosenAddress: String,
    private val line: String,
    private val apartment: String?,
    private val entrance: String?,
    private val intercom: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope, progress: ProgressHandle) {
        val title = screen.title
        val subtitle = screen.subtitle
        val response = App.client.suggestAddressDelivery(point.latitude, point.longitude)

        // A null response resets the subtitle to the screen title and posts both messages together
        // with the current region and the chosen address.
        if (response == null) {
            progress.hide()
            subtitle.update(title)
            val msg1 = Text.resource(2131953735, *emptyArray<Any>())
            val msg2 = Text.resource(2131952978)

            screen.messages.update(AddressInfoState(
                message1 = msg1,
                message2 = msg2,
                currentRegionId = App.data.currentRegionId(),
                chosenAddress = chosenAddress
            ))
            return
        }

        progress.hide()
        // Only cityId comes from the response. line fills both of the first two fields, and a
        // missing apartment, entrance or intercom becomes an empty string.
        val address = ApiDeliveryAddress(
            line,
            line,
            apartment ?: "",
            entrance = entrance ?: "",
            intercom = intercom ?: "",
            cityId = response.cityId
        )

        screen.deliveryAddress = address
        screen.showAddress(address)
        // A blank chosenAddress, such as "" or "  ", falls back to the screen title.
        subtitle.update(if (chosenAddress.isBlank()) title else Text.direct(chosenAddress))
    }
}
