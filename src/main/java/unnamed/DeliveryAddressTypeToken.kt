package unnamed

import ru.talvira.api.model.ApiDeliveryAddress
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken records ApiDeliveryAddress in the generic superclass, where it can be read at
 * runtime.
 */
class DeliveryAddressTypeToken : TypeToken<ApiDeliveryAddress>()
