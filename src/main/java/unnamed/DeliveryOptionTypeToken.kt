/*
 * Subclassing TypeToken keeps the DeliveryOption type available at runtime, so Gson can
 * deserialize it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.model.storable.DeliveryOption

class DeliveryOptionTypeToken : TypeToken<DeliveryOption>()
