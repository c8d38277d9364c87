package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiDeliveryOption

/**
 * Subclass that fixes TypeToken's type argument to ApiDeliveryOption.
 */
class DeliveryOptionList : TypeToken<ApiDeliveryOption>()
