/*
 * Wraps a single ApiDiscountCard in a data class with value-based equality.
 */
package unnamed

import ru.talvira.api.model.ApiDiscountCard

internal data class CardItem(val card: ApiDiscountCard)
