/*
 * Gson TypeToken subclass that captures Location as the target type.
 */
package unnamed

import android.location.Location
import com.google.gson.reflect.TypeToken

class LocationTypeToken : TypeToken<Location>()
