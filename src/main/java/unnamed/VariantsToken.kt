/*
 * Gson type token for a List of ApiProductRegionPrice, with generics kept.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProductRegionPrice

class VariantsToken : TypeToken<List<ApiProductRegionPrice>>()
