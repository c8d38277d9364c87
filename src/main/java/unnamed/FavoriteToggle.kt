package unnamed

import android.view.View
import ru.talvira.app.screens.pharmacies.AMapScreen

/** The map's (AMapScreen) "favourite pharmacies" chip: shows only favourites, or all again. */
class FavoriteToggle(private val screen: AMapScreen, private val kind: Int, private val selected: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        screen.filter = screen.filter.copy(favoritesOnly = if (selected) null else true)
        screen.applyFilters(false)
    }
}
