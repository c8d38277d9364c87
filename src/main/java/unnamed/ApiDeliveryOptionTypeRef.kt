package unnamed

import ru.talvira.api.model.ApiDeliveryOption

/**
 * Concrete subclass so ApiDeliveryOption stays recorded as the superclass type argument.
 */
class ApiDeliveryOptionTypeRef : GenericTypeRef<ApiDeliveryOption>()
