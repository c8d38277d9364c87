package unnamed

import com.google.gson.reflect.TypeToken as TypeReference
import ru.talvira.api.model.ApiDeliveryAddress

/**
 * The subclass records ApiDeliveryAddress as its supertype argument, which stays readable at
 * runtime despite erasure.
 */
class DeliveryAddressNavType : TypeReference<ApiDeliveryAddress>()
