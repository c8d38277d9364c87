package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclass that fixes TypeToken's type argument to ApiDeliveryAddress.
 */
class DeliveryAddressList : TypeToken<ApiDeliveryAddress>()
