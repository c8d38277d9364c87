package unnamed

import ru.talvira.api.model.ApiCartRequestItem

/** One pharmacy's offer as it goes to checkout: the pharmacy (and network), partial or not, and the items. */
data class CartRequest(val ref: CartRef, val isPartial: Boolean, val items: List<ApiCartRequestItem>)
