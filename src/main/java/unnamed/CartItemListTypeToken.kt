/*
 * Gson TypeToken subclass that captures List<ApiCartRequestItem> for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiCartRequestItem

class CartItemListTypeToken : TypeToken<List<ApiCartRequestItem>>()
