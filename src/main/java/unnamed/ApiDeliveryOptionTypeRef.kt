package unnamed

import com.google.gson.reflect.TypeToken as GenericTypeRef
import ru.talvira.api.model.ApiDeliveryOption

/**
 * Concrete subclass so ApiDeliveryOption stays recorded as the superclass type argument.
 */
class ApiDeliveryOptionTypeRef : GenericTypeRef<ApiDeliveryOption>()
