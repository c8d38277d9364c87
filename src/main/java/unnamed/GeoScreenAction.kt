package unnamed

import android.view.View
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen

/**
 * Timeouts of the region detection by location. Kind 2 (5 s) says the detection takes long,
 * kind 1 (10 s) adds that the region can be picked from the list, kind 0 (20 s) gives up on the
 * location and offers the region found by IP address.
 */
class GeoScreenAction(private val screen: GeoLocationSuggestionScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> screen.binding.noteText.visibility = View.VISIBLE
            1 -> screen.binding.footnoteText.visibility = View.VISIBLE
            else -> {
                screen.locationUseCase.stop()
                val cached = screen.cachedSuggestion
                if (cached != null) {
                    screen.selectSuggestion(cached)
                } else {
                    launchTask(screen.launchScope()) { GeoSuggestionLoaderCoroutine(0, screen).run() }
                }
            }
        }
    }
}
