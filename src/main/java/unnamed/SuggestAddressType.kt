package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiSuggestAddress

/** JSON type of the saved selected map address. */
class SuggestAddressType : TypeToken<ApiSuggestAddress>()
