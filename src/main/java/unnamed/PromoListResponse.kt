/*
 * A Gson type token that keeps the full generic type of a response wrapping a list of promo items.
 */
package unnamed

import ru.talvira.api.model.ApiPromoItem
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class PromoListResponse : TypeToken<ApiResponse<List<ApiPromoItem>>>()
