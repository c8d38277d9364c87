package unnamed

import ru.talvira.api.model.ApiCartRequestItem

/**
 * Subclassed so the List element type is kept at runtime, which a plain class literal would lose.
 */
class CartItemListTypeToken : TypeReference<List<ApiCartRequestItem>>()
