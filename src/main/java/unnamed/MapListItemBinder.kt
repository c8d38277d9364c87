package unnamed

import androidx.viewbinding.ViewBinding
import ru.talvira.app.R
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/** Text rows of the map's pharmacy list (AMapScreen): 4 the header with the count in view, 5 "nothing found". */
class MapListItemBinder(private val screen: AMapScreen, private val kind: Int) :
    (ViewBinding, CommonRecyclerViewAdapter<*>, Int, Any?) -> Unit {

    override fun invoke(binding: ViewBinding, adapter: CommonRecyclerViewAdapter<*>, position: Int, item: Any?) {
        val row = (binding as MapTextRowBinding).root
        row.text = when (kind) {
            4 -> row.context.getString(R.string.map_pharmacies_count, screen.cachedLookupPharmacyCount.toString())
            else -> row.context.getString(R.string.filter_nothing_found)
        }
    }
}
