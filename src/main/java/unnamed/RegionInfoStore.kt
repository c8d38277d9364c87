package unnamed

import ru.talvira.app.model.storable.RegionInfo
import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * As a subclass, it carries RegionInfo as a superclass type argument that reflection can read.
 */
class RegionInfoStore : TypeCapture<RegionInfo>()
