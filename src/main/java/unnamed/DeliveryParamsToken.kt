/*
 * Gson type token that keeps the nested TargetScreen.Delivery.Params type available at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.TargetScreen

class DeliveryParamsToken : TypeToken<TargetScreen.Delivery.Params>()
