package unnamed

/** The map's terms of use are shown over the map: its controls stay hidden. */
data object EulaMapState : MapState
