/*
 * Subclassing TypeToken keeps the full ApiResponse of a discount-card list type for Gson.
 */
package unnamed

import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

internal class DiscountCardsResponseType : TypeToken<ApiResponse<List<ApiDiscountCard>>>()
