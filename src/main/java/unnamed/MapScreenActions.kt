/*
 * Builds parts of the map screen on demand, picked by kind when invoked: the two list adapters,
 * each made of row binders on the shared text row layout, or the loading state; any other kind
 * yields Unit. open maps a pharmacy list entry back to its pin on the map and selects it.
 */
package unnamed

import android.view.View
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Parts of the map screen (AMapScreen) made on demand: 1 the address suggestions' (and saved addresses') adapter, 2 the
 * filter chips' adapter, 3 the loader shown; 4 ([open] with a pharmacy list entry) that pharmacy
 * picked on the map.
 */
class MapScreenActions<T>(private val screen: AMapScreen, private val kind: Int) : () -> T {

    /**
     * The result is cast unchecked to T, so the caller's T must fit the kind: an adapter for 1 and
     * 2, and setLoading's result for 3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        1 -> MapItemAdapter(arrayOf(
            MapItemBinder(MapTextRowBinding::class.java, ApiSuggestAddress::class.java, null) { binding, _, _, item ->
                val address = item as ApiSuggestAddress
                val row = (binding as MapTextRowBinding).root
                // fullTitle is preferred, and title is used only when it is null.
                row.text = address.fullTitle ?: address.title
                row.setOnClickListener { screen.onAddressSelected(address) }
            },
            // The header over the saved addresses (FocusChangeHandler 1)
            MapItemBinder(MapTextRowBinding::class.java, HeaderItem::class.java, null) { binding, _, _, item ->
                val row = (binding as MapTextRowBinding).root
                row.text = (item as HeaderItem).text.getText(row.context)
            }
        ))
        2 -> MapItemAdapter(arrayOf(
            MapItemBinder(MapTextRowBinding::class.java, FilterOption::class.java, null) { binding, _, _, item ->
                val option = item as FilterOption
                val chip = (binding as MapTextRowBinding).root
                // An explicit title wins over the type's default string resource.
                chip.text = option.title ?: chip.context.getString(option.type.titleRes)
                chip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, option.iconRes, 0)
                chip.isActivated = option.selected
                chip.setOnClickListener(option.onClick)
            },
            MapItemBinder(MapTextRowBinding::class.java, FilterCounterItem::class.java, null) { binding, _, _, item ->
                val counter = item as FilterCounterItem
                val chip = (binding as MapTextRowBinding).root
                // A zero count shows an empty, unactivated chip; a count of 3 shows "3" with the
                // chip activated.
                chip.text = if (counter.count > 0) counter.count.toString() else ""
                chip.isActivated = counter.count > 0
                chip.setOnClickListener(counter.onClick)
            }
        ))
        3 -> screen.setLoading(true)
        else -> Unit
    } as T

    fun open(item: Any?) {
        val entry = item as PharmacyPriceElement
        val pharmacyId = entry.priceInfo.pharmacy.id
        // The sheet is hidden first in every case, even when no pin matches.
        screen.hideSheet(true)
        // Takes the first pin whose pharmacyId matches, found by scanning the values of
        // pharmacyPins.
        val data = screen.pharmacyPins.values.firstOrNull { it.pharmacyId == pharmacyId }
        if (data != null) {
            screen.selectPharmacy(data)
        } else {
            // With no pin for that pharmacy nothing is selected, and only the notification text is
            // hidden.
            screen.binding.notificationText.visibility = View.GONE
        }
    }
}
