package unnamed

import com.google.gson.reflect.TypeToken as ReifiedType
import ru.talvira.app.model.storable.DeliveryOption

/**
 * Type token: subclassing fixes DeliveryOption as the type argument.
 */
class DeliveryOptionTypeToken : ReifiedType<DeliveryOption>()
