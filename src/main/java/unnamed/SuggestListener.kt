package unnamed

import android.view.View
import ru.talvira.app.screens.pharmacies.AMapScreen

/** The map's address suggestions (AMapScreen) changed: their list and the clear button show while there are any. */
class SuggestListener(private val kind: Int, private val binding: MapScreenBinding, private val screen: AMapScreen) :
    (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        binding.suggestList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        screen.setSearchClearVisible(items.isNotEmpty() || binding.searchInput.text.isNotEmpty())
    }
}
