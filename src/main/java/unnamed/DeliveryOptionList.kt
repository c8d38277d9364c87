package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiDeliveryOption

/**
 * Subclass that fixes TypeHolder's type argument to ApiDeliveryOption.
 */
class DeliveryOptionList : TypeHolder<ApiDeliveryOption>()
