package unnamed

import ru.talvira.api.model.ApiPromoItem
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the response type to a list of promo items.
 */
class PromoListResponse : ddb<ApiResponse<List<ApiPromoItem>>>()
