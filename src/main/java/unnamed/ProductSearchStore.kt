/*
 * Gson TypeToken subclass that captures ApiProductSearch as a reified type.
 */
package unnamed

import ru.talvira.api.model.ApiProductSearch
import com.google.gson.reflect.TypeToken

class ProductSearchStore : TypeToken<ApiProductSearch>()
