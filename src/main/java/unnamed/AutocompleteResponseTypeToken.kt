/*
 * Captures ApiResponse<List<ApiAutocompleteSuggest>> so Gson keeps the nested generic types at
 * runtime.
 */
package unnamed

import ru.talvira.api.model.ApiAutocompleteSuggest
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class AutocompleteResponseTypeToken : TypeToken<ApiResponse<List<ApiAutocompleteSuggest>>>()
