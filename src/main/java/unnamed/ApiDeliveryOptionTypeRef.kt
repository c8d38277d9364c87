/*
 * Subclassing Gson's TypeToken keeps the ApiDeliveryOption type available at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiDeliveryOption

class ApiDeliveryOptionTypeRef : TypeToken<ApiDeliveryOption>()
