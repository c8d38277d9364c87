package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiSuggestAddress
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the full generic type, a response holding a list of suggested addresses, as ddb's type
 * argument.
 */
class SuggestAddressResponseToken : ddb<ApiResponse<List<ApiSuggestAddress>>>()
