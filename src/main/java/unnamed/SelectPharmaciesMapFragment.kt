/*
 * Full-screen bottom sheet showing a pharmacy list. It uses a fragment-scoped
 * PharmacyListViewModel built by its companion Factory, and reads the activity-scoped
 * MainViewModel. The adapter is created lazily and reused each time the view is set up. Its
 * contents are replaced whenever the items LiveData emits, and because the observation is bound to
 * the view lifecycle, updates stop once the view is destroyed.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiMapView

class SelectPharmaciesMapFragment : BaseBottomSheetFragment<SelectPharmaciesMapBinding>(
    SelectPharmaciesMapBinding::class.java,
    appTag = "SelectPharmaciesMap",
    sheetState = SheetState.FullScreen,
) {
    private val viewModel: PharmacyListViewModel by viewModels(
        factoryProducer = PharmacyListViewModel.Companion::Factory
    )

    /**
     * Shared with the host activity, so it is the same instance that other fragments of that
     * activity see.
     */
    private val mapViewModel: MainViewModel by activityViewModels()

    /**
     * Taken from the fragment's arguments and decoded with the type token.
     */
    private val mapView: ApiMapView by ArgumentDelegate(argumentStore(), MapViewTypeToken())

    private val adapter: MutableItemList<Any?> by lazy {
        MutableItemList()
    }

    override fun setupView(binding: SelectPharmaciesMapBinding, savedInstanceState: Bundle?) {
        val cb = binding
        
        cb.header.closeButton.setOnClickListener {
            dismiss()
        }

        cb.list.let { recyclerView ->
            recyclerView.adapter = adapter
            // The decoration's value is read only once, during setup.
            recyclerView.addItemDecoration(viewModel.itemDecoration.value)
        }

        viewModel.items.observe(viewLifecycleOwner) {
            adapter.replaceData(it)
        }

        viewModel.state.observe(viewLifecycleOwner) {
        }
    }
}
