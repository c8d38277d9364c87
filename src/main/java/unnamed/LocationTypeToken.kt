package unnamed

import android.location.Location

/**
 * Subclassed so Location stays readable at runtime through the generic superclass.
 */
class LocationTypeToken : TypeReference<Location>()
