/*
 * Gives Gson a type token for RegionInfo.
 */
package unnamed

import ru.talvira.app.model.storable.RegionInfo
import com.google.gson.reflect.TypeToken

class RegionInfoStore : TypeToken<RegionInfo>()
