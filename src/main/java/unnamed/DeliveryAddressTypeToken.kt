package unnamed

import ru.talvira.api.model.ApiDeliveryAddress
import com.google.gson.reflect.TypeToken as ddb

/**
 * Subclassing ddb records ApiDeliveryAddress in the generic superclass, where it can be read at
 * runtime.
 */
class DeliveryAddressTypeToken : ddb<ApiDeliveryAddress>()
