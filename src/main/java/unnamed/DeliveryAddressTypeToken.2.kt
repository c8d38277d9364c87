package unnamed

import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclassing keeps ApiDeliveryAddress as the superclass type argument, so it can be read at
 * runtime.
 */
class DeliveryAddressTypeToken : GenericTypeToken<ApiDeliveryAddress>()
