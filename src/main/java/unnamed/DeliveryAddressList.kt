package unnamed

import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclass that fixes TypeHolder's type argument to ApiDeliveryAddress.
 */
class DeliveryAddressList : TypeHolder<ApiDeliveryAddress>()
