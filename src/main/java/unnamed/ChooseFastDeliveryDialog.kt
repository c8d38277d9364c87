/*
 * Bottom-sheet dialog that shows fast-delivery time slots and reports a result when it is
 * cancelled. Slots from the view model replace the adapter's data while the view lives, and the
 * back and apply buttons only dismiss the dialog. On cancel it tracks the view model's event
 * params through the app analytics and then sends an empty Bundle under the "DeliveryOption" key.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiDeliveryTimeSlotOption
import ru.talvira.app.App
import ru.talvira.app.model.storable.DeliveryOption
import ru.talvira.app.utils.EventActionParams

class ChooseFastDeliveryDialog :
    BaseBottomSheetFragment<ChooseFastDeliveryDateTimeBinding>(ChooseFastDeliveryDateTimeBinding::class.java, "ChooseFastDeliveryDateTimeDialog") {

    lateinit var selectedSlot: ApiDeliveryTimeSlotOption

    internal val viewModel by viewModels<DeliveryOptionViewModel> { DeliveryOptionViewModel.Factory }

    private val adapter by lazy {
        ListItemAdapter(
            listOf(
                ItemFactory<UIEvent.OpenDateTimeDeliveryEvent, Boolean, ItemState, ChooseFastDeliveryDateTimeBinding, ListItemViewHolder<ChooseFastDeliveryDateTimeBinding>>(
                    clazz = FastDeliveryDateTimeSlotItem::class,
                    inflate = ChooseFastDeliveryDateTimeBinding::inflate,
                    controller = { item ->
                        item.emit(
                            UIEvent.OpenDateTimeDeliveryEvent(
                                dt = ""
                            )
                        )
                    })
            )
        )
    }

    /**
     * Backed by the fragment's arguments through ArgumentDelegate. The anonymous GenericTypeRef
     * subclass keeps the generic DeliveryOption type.
     */
    var deliveryOption: DeliveryOption? by ArgumentDelegate(argumentsStore(), object : GenericTypeRef<DeliveryOption>() {})

    override fun onScreenCreated(binding: ChooseFastDeliveryDateTimeBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { dismiss() }

        binding.recyclerView.adapter = adapter
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Each emitted list goes to replaceData.
        viewModel.slots.observe(viewLifecycleOwner, adapter::replaceData)

        // dismiss() does not trigger onCancel, so applying sends no result.
        binding.applyButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val model = viewModel
        val analytics = App.analytics
        val params: EventActionParams = model.eventParams
        // launch returns without waiting, so the result below may be sent before tracking
        // finishes.
        analytics.launch { analytics.track(params) }
        FragmentResults.send(this, "DeliveryOption", Bundle())
    }

}
