package unnamed

import ru.talvira.app.App
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen

// Variant 0 falls back to the screen's own lookup and selects the result; any other variant only caches it.
class GeoSuggestionLoaderCoroutine(private val variant: Int, private val screen: GeoLocationSuggestionScreen) {

    suspend fun run() {
        when (variant) {
            0 -> {
                var suggestion = App.rpc.getLocationSuggestion(null) ?: screen.fetchSuggestion()
                screen.selectSuggestion(suggestion)
            }

            else -> {
                // Here a null RPC result is cached as is; the screen's own lookup is never tried.
                screen.cachedSuggestion = App.rpc.getLocationSuggestion(null)
            }
        }
    }
}
