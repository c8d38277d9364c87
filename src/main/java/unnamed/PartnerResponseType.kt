/*
 * Gson TypeToken subclass capturing ApiResponse<ApiPartner> as a full generic type.
 */
package unnamed

import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class PartnerResponseType : TypeToken<ApiResponse<ApiPartner>>()
