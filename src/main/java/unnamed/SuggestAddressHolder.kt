package unnamed

import ru.talvira.api.model.ApiSuggestAddress

/**
 * Subclassing keeps ApiSuggestAddress available as a type argument at runtime.
 */
class SuggestAddressHolder : TypeReference<ApiSuggestAddress>()
