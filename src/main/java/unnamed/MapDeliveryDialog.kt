/*
 * Shows a delivery pane as a bottom sheet over a dimmed background. Taps on the pharmacy, delivery
 * and station detail rows go to a delivery view model shared with an enclosing fragment, and the
 * view re-renders from that model's screen live data. Dismissing the pane records and logs a close
 * event.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.ScreenParams

class MapDeliveryDialog : BaseBottomSheetFragment<MapDeliveryBinding>(MapDeliveryBinding::class.java, "MapDelivery") {

    private val baseViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment's parent so it shares state with that screen;
     * requireParentFragment throws when there is no parent fragment, and this dialog is the owner
     * only if the parent has none.
     */
    private val viewModel: DeliveryViewModel by viewModels<DeliveryViewModel>(
        factoryProducer = { DeliveryViewModel.Factory },
        ownerProducer = { requireParentFragment().parentFragment ?: this }
    )

    private val screenParams: ScreenParams by TypedArgument(
        argumentReader(),
        object : ArgumentType<ScreenParams>() {}
    )
    private val deliveryParams: TargetScreen.Delivery.Params by TypedArgument(
        argumentReader(),
        object : ArgumentType<TargetScreen.Delivery.Params>() {}
    )
    private val selectionCartId: String? by BundleArgument(argumentReader(), 6)

    override fun setupView(vb: MapDeliveryBinding, savedInstanceState: Bundle?) {
        vb.apply {
            backgroundTouchArea.root.apply {
                setBackgroundColor(context.getColor(R.color.backgroundMaskColor))
                // Consumes taps on the background
                setOnClickListener { }
            }
            pharmacyDetailsContainer.setOnClickListener { viewModel.onPharmacyDetailsClick() }
            deliveryDetailsContainer.setOnClickListener { viewModel.onDeliveryDetailsClick() }
            stationDetailsContainer.setOnClickListener { viewModel.onStationDetailsClick() }
        }
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is not
        // stacked on view recreation.
        viewModel.screenLiveData.observe(viewLifecycleOwner) { screen -> vb.render(screen, this) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        App.events.trackParamsAction(screenParams, "close delivery pane")
        logEvent("close delivery pane")
    }
}
