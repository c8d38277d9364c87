package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiDeliveryAddress

/**
 * The subclass records ApiDeliveryAddress as its supertype argument, which stays readable at
 * runtime despite erasure.
 */
class DeliveryAddressNavType : TypeToken<ApiDeliveryAddress>()
