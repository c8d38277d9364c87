package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen

/**
 * System bar insets of the region suggestion screen. Kind 0 (the info block) keeps its content
 * clear of the status bar and of the buttons below it; kind 1 (the buttons) sits above the
 * navigation bar.
 */
class GeoInsetsListener(private val screen: GeoLocationSuggestionScreen, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            0 -> v.setPadding(v.paddingLeft, bars.top, v.paddingRight, bars.bottom + screen.primarySpace + screen.secondarySpace)
            else -> v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
        }
        return insets
    }
}
