package unnamed

import ru.talvira.app.screens.pharmacies.MapFiltersState

/** The last chip of the map's filter row: how many filters are on, and the full filter state. */
data class MapFilterInfo(val activeCount: Int, val state: MapFiltersState)
