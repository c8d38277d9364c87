package unnamed

import ru.talvira.api.model.ApiDiscountCard

/**
 * The element type is fixed to ApiDiscountCard.
 */
class DiscountCardList : ddb<ApiDiscountCard>()
