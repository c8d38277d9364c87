package unnamed

import ru.talvira.api.model.ApiDeliveryPartnerOptions
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Empty subclass; its only content is the type argument given to TypeToken.
 */
class DeliveryPartnerOptionsType : TypeToken<ApiResponse<List<ApiDeliveryPartnerOptions>>>()
