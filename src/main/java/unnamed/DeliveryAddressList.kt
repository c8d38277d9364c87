package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclass that fixes TypeHolder's type argument to ApiDeliveryAddress.
 */
class DeliveryAddressList : TypeHolder<ApiDeliveryAddress>()
