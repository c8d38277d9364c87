package unnamed

import ru.talvira.api.model.ApiDeliveryAddress

/**
 * Subclass that captures ApiDeliveryAddress as the TypeHolder type argument.
 */
class DeliveryAddressType2 : TypeHolder<ApiDeliveryAddress>()
