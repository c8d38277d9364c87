package unnamed

import com.google.gson.reflect.TypeToken as ReifiedType
import ru.talvira.api.model.ApiMapView

/**
 * Type token: subclassing fixes ApiMapView as the type argument.
 */
class MapViewTypeToken : ReifiedType<ApiMapView>()
