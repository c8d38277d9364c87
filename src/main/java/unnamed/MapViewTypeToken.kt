/*
 * Keeps the ApiMapView type at runtime so that ArgumentDelegate can read it back from fragment
 * arguments.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiMapView

class MapViewTypeToken : TypeToken<ApiMapView>()
