package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclass that captures ApiDeliveryAddress as the TypeToken type argument.
 */
class DeliveryAddressType2 : TypeToken<ApiDeliveryAddress>()
