package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiDeliveryTimeSlotOption

/**
 * Subclass that fixes TypeToken's type argument to ApiDeliveryTimeSlotOption.
 */
class DeliveryTimeSlotOptionList : TypeToken<ApiDeliveryTimeSlotOption>()
