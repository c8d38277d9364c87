/*
 * Captures ApiProductSearch as a Gson TypeToken, so its full type is available at runtime.
 */
package unnamed

import ru.talvira.api.model.ApiProductSearch
import com.google.gson.reflect.TypeToken

class ProductSearchState : TypeToken<ApiProductSearch>()
