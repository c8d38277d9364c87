package unnamed

import ru.talvira.api.model.ApiPromoItem
import ru.talvira.api.model.ApiResponse

/**
 * Fixes the response type to a list of promo items.
 */
class PromoListResponse : ddb<ApiResponse<List<ApiPromoItem>>>()
