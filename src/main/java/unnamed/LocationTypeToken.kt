package unnamed

import android.location.Location
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Subclassed so Location stays readable at runtime through the generic superclass.
 */
class LocationTypeToken : TypeReference<Location>()
