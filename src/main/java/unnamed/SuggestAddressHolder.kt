/*
 * Gson type token capturing ApiSuggestAddress as a reflectable generic type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiSuggestAddress

class SuggestAddressHolder : TypeToken<ApiSuggestAddress>()
