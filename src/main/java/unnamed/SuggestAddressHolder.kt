package unnamed

import com.google.gson.reflect.TypeToken as TypeReference
import ru.talvira.api.model.ApiSuggestAddress

/**
 * Subclassing keeps ApiSuggestAddress available as a type argument at runtime.
 */
class SuggestAddressHolder : TypeReference<ApiSuggestAddress>()
