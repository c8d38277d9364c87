/*
 * Gson type token capturing ApiDiscountCard for reflective deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiDiscountCard
import com.google.gson.reflect.TypeToken

class DiscountCardList : TypeToken<ApiDiscountCard>()
