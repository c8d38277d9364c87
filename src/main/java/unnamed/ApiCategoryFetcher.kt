/*
 * Captures ApiCategory as a runtime generic type for Gson through a TypeToken subclass.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiCategory

class ApiCategoryFetcher : TypeToken<ApiCategory>()
