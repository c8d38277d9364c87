/*
 * Captures ApiResponse<List<ApiSuggestAddressDelivery>> as a Gson TypeToken so both type arguments
 * survive erasure.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiSuggestAddressDelivery
import com.google.gson.reflect.TypeToken

class DeliveryListApiResponseType :
    TypeToken<ApiResponse<List<ApiSuggestAddressDelivery>>>()
