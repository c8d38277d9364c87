/*
 * Bottom sheet that lists delivery addresses from its view model in a rounded RecyclerView.
 * setupView wires the header clicks and attaches the lazily built adapter. It then observes the
 * view model's addresses through the view lifecycle, so updates stop when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import kotlin.LazyThreadSafetyMode

class ChangeFastDeliveryAddressDialog : BaseBottomSheetFragment<SearchResultsBinding>(
    SearchResultsBinding::class.java, "ChangeFastDeliveryAddressDialog"
) {
    private val selectedAddress by ArgumentDelegate(argumentStore(), SelectedAddressArgument())

    val viewModel: SelectedAddressState by ViewModelLoader(
        SelectedAddressState::class,
        StoreOwnerLambda(lazy(LazyThreadSafetyMode.NONE, FragmentLambda(this, 1)), 0),
        SelectedAddressState.Companion::Factory,
        FragmentLambda(this, 0)
    )

    private val adapter by lazy(AdapterFactory(this, 10))

    override fun setupView(vb: SearchResultsBinding, savedInstanceState: Bundle?) {
        vb.imageView.setOnClickListener(DialogClickListener(this, 0))
        vb.title.apply {
            setOnClickListener(DialogClickListener(this@ChangeFastDeliveryAddressDialog, 1))
            setText(2131953519)
        }

        vb.recyclerView.apply {
            adapter = this@ChangeFastDeliveryAddressDialog.adapter as AddressAdapter
            outlineProvider = ViewOutlines.rounded()
            clipToOutline = true

            // The count check stops a repeated setupView on the same RecyclerView from adding a
            // second divider.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerDecoration().apply {
                    drawable = Drawables.get(2131232099, context)
                })
            }
        }

        // Observing through viewLifecycleOwner ties the updates to the view's lifetime rather than
        // the fragment's.
        viewModel.addresses.observe(viewLifecycleOwner, ObserverAdapter(15, BindingCallback(11, vb, this)))
    }
}
