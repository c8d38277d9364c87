package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiSuggestAddress
import com.google.gson.reflect.TypeToken

/**
 * Fixes the full generic type, a response holding a list of suggested addresses, as TypeToken's type
 * argument.
 */
class SuggestAddressResponseToken : TypeToken<ApiResponse<List<ApiSuggestAddress>>>()
