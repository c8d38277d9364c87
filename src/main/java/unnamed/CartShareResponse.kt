/*
 * A Gson TypeToken subclass that keeps ApiResponse<ApiCartShare> available as a runtime type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiCartShare
import ru.talvira.api.model.ApiResponse

class CartShareResponse : TypeToken<ApiResponse<ApiCartShare>>()
