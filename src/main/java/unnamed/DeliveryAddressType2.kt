package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclass that captures ApiDeliveryAddress as the TypeHolder type argument.
 */
class DeliveryAddressType2 : TypeHolder<ApiDeliveryAddress>()
