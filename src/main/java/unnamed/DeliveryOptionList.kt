package unnamed

import ru.talvira.api.model.ApiDeliveryOption

/**
 * Subclass that fixes TypeHolder's type argument to ApiDeliveryOption.
 */
class DeliveryOptionList : TypeHolder<ApiDeliveryOption>()
