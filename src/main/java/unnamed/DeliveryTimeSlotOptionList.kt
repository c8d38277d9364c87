package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiDeliveryTimeSlotOption

/**
 * Subclass that fixes TypeHolder's type argument to ApiDeliveryTimeSlotOption.
 */
class DeliveryTimeSlotOptionList : TypeHolder<ApiDeliveryTimeSlotOption>()
