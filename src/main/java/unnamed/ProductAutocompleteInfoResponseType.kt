package unnamed

import ru.talvira.api.model.ApiProductAutocompleteInfo
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<ApiProductAutocompleteInfo> as the supertype, readable at runtime
 * despite erasure.
 */
class ProductAutocompleteInfoResponseType : TypeRef<ApiResponse<ApiProductAutocompleteInfo>>()
