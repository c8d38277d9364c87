package unnamed

import ru.talvira.app.model.local.Text

/** What the map screen shows over the map: the view model's buttonsFlow values. */
sealed interface MapState

/** Pins are loaded: [visibleFlag] some are in view, [validPrices] the region is settled. */
data class MapLoadedState(val visibleFlag: Boolean, val validPrices: Boolean) : MapState

/** The map is attached and its first data is loading. */
data object LoadingMapState : MapState

/** The pins could not be loaded. */
data object MapErrorState : MapState

/** Nothing found under the default filters. */
data object UnavailableFiltersState : MapState
