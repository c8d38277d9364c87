package unnamed

import ru.talvira.app.model.storable.LocationSuggestion

/**
 * States of the region suggestion screen: nothing asked yet, the region being detected, or a
 * region found and offered to the user.
 */
sealed class GeoState {
    data object Idle : GeoState()
    data object Loading : GeoState()
    data class Suggested(val suggestion: LocationSuggestion) : GeoState()
}
