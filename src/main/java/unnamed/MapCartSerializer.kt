package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.screens.pharmacies.MapCart

/** JSON type of the saved map cart. */
class MapCartSerializer : TypeToken<MapCart>()
