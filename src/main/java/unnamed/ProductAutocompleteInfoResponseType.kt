/*
 * Subclassing TypeToken keeps ApiResponse<ApiProductAutocompleteInfo> visible to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProductAutocompleteInfo
import ru.talvira.api.model.ApiResponse

class ProductAutocompleteInfoResponseType : TypeToken<ApiResponse<ApiProductAutocompleteInfo>>()
