package unnamed

import com.google.gson.reflect.TypeToken as GenericTypeRef
import ru.talvira.api.model.ApiDeliveryCart
import ru.talvira.api.model.ApiResponse

/**
 * As a concrete subclass, it keeps the full nested response type readable at runtime.
 */
class DeliveryCartResponseTypeToken : GenericTypeRef<ApiResponse<ApiDeliveryCart?>>()
