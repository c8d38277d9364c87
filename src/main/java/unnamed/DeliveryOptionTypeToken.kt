package unnamed

import ru.talvira.app.model.storable.DeliveryOption

/**
 * Type token: subclassing fixes DeliveryOption as the type argument.
 */
class DeliveryOptionTypeToken : ReifiedType<DeliveryOption>()
