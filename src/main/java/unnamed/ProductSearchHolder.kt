/*
 * Subclassing TypeToken captures ApiProductSearch as a type Gson can deserialize into.
 */
package unnamed

import ru.talvira.api.model.ApiProductSearch
import com.google.gson.reflect.TypeToken

class ProductSearchHolder : TypeToken<ApiProductSearch>()
