package unnamed

import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclassing ddb records ApiDeliveryAddress in the generic superclass, where it can be read at
 * runtime.
 */
class DeliveryAddressTypeToken : ddb<ApiDeliveryAddress>()
