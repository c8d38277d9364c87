/*
 * Gson type token that captures ApiDeliveryAddress for reading the selected address argument.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiDeliveryAddress

class SelectedAddressArgument : TypeToken<ApiDeliveryAddress>()
