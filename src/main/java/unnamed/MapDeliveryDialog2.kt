/*
 * Bottom sheet that shows the delivery price range for a pharmacy count taken from fragment
 * arguments. The route button asks the activity-scoped map view model to open delivery, and every
 * button then dismisses the sheet, so the close event is logged in onDismiss.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.api.model.ApiPharmacyCount
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.ScreenParams

class MapDeliveryDialog2 : BaseBottomSheetFragment<MapDeliveryBinding2>(MapDeliveryBinding2::class.java, "MapDelivery") {

    private val screenParams by arg<ScreenParams>()
    private val info by arg<ApiPharmacyCount>()
    private val deliveryParams by arg<TargetScreen.Delivery.Params>()

    /**
     * Scoped to the hosting activity, so openDelivery reaches the same MapViewModel instance the
     * activity and its other fragments use.
     */
    private val viewModel by activityViewModels<MapViewModel>()

    override fun setupView(binding: MapDeliveryBinding2, savedInstanceState: Bundle?) {
        binding.run {
            closeButton.setOnClickListener { dismiss() }
            confirmButton.setOnClickListener { dismiss() }
            routeBlock.routeButton.setOnClickListener {
                viewModel.openDelivery(deliveryParams)
                dismiss()
            }
            priceText.run {
                // Builds one range string from the minimum and maximum price, then inserts it into
                // the delivery format string.
                val price = AppFormatUtils.formatFloatRange(context, info.priceMin, info.priceMax)
                setTextOrHide(context.getString(R.string.format_order_delivery, price).toStyledText(), false)
            }
        }
    }

    /**
     * Each button handler ends in dismiss(), so the close event is tracked and logged here
     * whichever button closed the sheet.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        App.events.trackParamsAction(screenParams, "close delivery pane")
        logEvent("close delivery pane")
    }
}
