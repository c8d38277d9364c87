package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemAddressHistoryElementBinding
import ru.talvira.app.databinding.ItemAddressSuggestionBinding
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * Shows one suggestion list of the map search: [kind] 0 the addresses (suggestsState) in the list under the search
 * field, 1 the pharmacies (pharmacySuggestions) in the sheet's list. [own] is set while this list is idle, [other]
 * while the other one is; the map controls come back only when both are idle.
 */
class AddressSuggestionsUpdater(
    val binding: MapSearchBinding,
    val screen: AMapV2Screen<*>,
    val own: MutableFlag,
    val other: MutableFlag,
    val kind: Int,
) : Observer<ListResult> {

    override fun onChanged(value: ListResult) {
        val list = if (kind == 0) binding.pharmacyPreview as RecyclerView else binding.sheetBinding.suggestionsList
        @Suppress("UNCHECKED_CAST")
        (list.adapter as ListRecyclerViewAdapter<Any?>).setData(value.data as List<Any?>)
        // SuggestsIdle hides the list; a result (rows or the one "nothing found" row) shows it.
        own.value = value.data.isEmpty()
        list.isVisible = !own.value
        if (own.value && other.value) screen.applyViewModelState() else binding.controlsGroup.visibility = View.INVISIBLE
    }
}

/** Rows of a map search suggestion list: an address ([SuggestItem], a tap picks it) or the "nothing found" row. */
fun PharmacySuggestionsAdapter(onSelect: (ApiSuggestAddress) -> Unit) = ListRecyclerViewAdapter<Any?>(
    CommonRecyclerViewAdapter.presenterOf<SuggestItem, ItemAddressSuggestionBinding> { _, _, item ->
        primaryText.text = item.data.title
        secondaryText.text = item.data.subtitle
        root.isActivated = item.checked
        root.setOnClickListener { onSelect(item.data) }
    },
    CommonRecyclerViewAdapter.presenterOf<SuggestEmpty, ItemAddressHistoryElementBinding> { _, _, _ ->
        addressText.setText(R.string.filter_nothing_found)
    },
)
