package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.app.logic.navigation.TargetScreen

/**
 * Subclass that captures TargetScreen.Delivery.Params as the TypeHolder type argument.
 */
class DeliveryParamsType : TypeHolder<TargetScreen.Delivery.Params>()
