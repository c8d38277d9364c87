package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.TargetScreen

/**
 * Subclass that captures TargetScreen.Delivery.Params as the TypeToken type argument.
 */
class DeliveryParamsType : TypeToken<TargetScreen.Delivery.Params>()
