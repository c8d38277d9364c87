/*
 * Subclassing TypeToken keeps the List element type available for Gson.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.TargetScreen

class DeliveryProductsTypeToken : TypeToken<List<TargetScreen.Delivery.DeliveryProduct>>()
