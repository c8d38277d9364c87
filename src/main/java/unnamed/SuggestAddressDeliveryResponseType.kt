/*
 * Gson type token that keeps ApiResponse<ApiSuggestAddressDelivery> fully typed at runtime for
 * deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiSuggestAddressDelivery
import com.google.gson.reflect.TypeToken

class SuggestAddressDeliveryResponseType : TypeToken<ApiResponse<ApiSuggestAddressDelivery>>()
