package unnamed

/** A listener AMapScreen keeps for its map (baseListener); the screen installs none itself. */
interface MapListener
